package com.yandex.passport.internal.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid

/**
 * The SDK's own database: client tokens by account and client id, and the uids other
 * applications asked push subscriptions for.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "passport.db", null, 1) {

    /**
     * The uid of each account whose client tokens were dropped, for whoever watches.
     */
    val errorLiveData: MutableLiveData<Uid> = MutableLiveData()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE tokens (uid TEXT NOT NULL, client_id TEXT NOT NULL, token TEXT NOT NULL, PRIMARY KEY (uid, client_id))")
        db.execSQL("CREATE TABLE extra_uids_for_subscription (app_id TEXT NOT NULL, uid TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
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
}
