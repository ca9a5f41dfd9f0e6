package com.yandex.passport.internal.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.sso.AccountAction

/**
 * The SDK's own database: client tokens by account and client id, and the uids other
 * applications asked push subscriptions for.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "passport.db", null, 2) {

    /**
     * The uid of each account whose client tokens were dropped, for whoever watches.
     */
    val errorLiveData: MutableLiveData<Uid> = MutableLiveData()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE tokens (uid TEXT NOT NULL, client_id TEXT NOT NULL, token TEXT NOT NULL, PRIMARY KEY (uid, client_id))")
        db.execSQL("CREATE TABLE extra_uids_for_subscription (app_id TEXT NOT NULL, uid TEXT NOT NULL)")
        db.execSQL(CREATE_LAST_ACTIONS)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            db.execSQL(CREATE_LAST_ACTIONS)
        }
    }

    /**
     * Null when nothing was recorded for this account.
     */
    fun getLastAction(uid: Uid): AccountAction? {
        readableDatabase.query(
            "last_actions", arrayOf("timestamp", "last_action", "local_timestamp"), "uid = ?",
            arrayOf(uid.identifier), null, null, null
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            val action = try {
                AccountAction.ActionType.valueOf(cursor.getString(1))
            } catch (e: IllegalArgumentException) {
                return null
            }
            return AccountAction(uid, cursor.getInt(0), action, cursor.getLong(2))
        }
    }

    /**
     * Replaces what was recorded for the same account.
     */
    fun putLastAction(accountAction: AccountAction) {
        val values = ContentValues()
        values.put("uid", accountAction.uid.identifier)
        values.put("timestamp", accountAction.timestamp)
        values.put("last_action", accountAction.lastAction.name)
        values.put("local_timestamp", accountAction.localTimestamp)
        writableDatabase.insertWithOnConflict("last_actions", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Null when no token is stored for this account and client.
     */
    fun getClientToken(uid: Uid, decryptedClientId: String): ClientToken? {
        readableDatabase.query(
            "tokens", arrayOf("token"), "uid = ? AND client_id = ?",
            arrayOf(uid.identifier, decryptedClientId), null, null, null
        ).use { cursor ->
            return if (cursor.moveToFirst()) ClientToken(cursor.getString(0), decryptedClientId) else null
        }
    }

    /**
     * Replaces any token stored for the same account and client.
     */
    fun putClientToken(uid: Uid, clientToken: ClientToken) {
        val values = ContentValues()
        values.put("uid", uid.identifier)
        values.put("client_id", clientToken.decryptedClientId)
        values.put("token", clientToken.value)
        writableDatabase.insertWithOnConflict("tokens", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    private companion object {
        const val CREATE_LAST_ACTIONS =
            "CREATE TABLE last_actions (uid TEXT NOT NULL PRIMARY KEY, timestamp INTEGER NOT NULL, last_action TEXT NOT NULL, local_timestamp INTEGER NOT NULL)"
    }
}
