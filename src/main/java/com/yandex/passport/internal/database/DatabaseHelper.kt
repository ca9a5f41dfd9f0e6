package com.yandex.passport.internal.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest
import com.yandex.passport.internal.sso.AccountAction

/**
 * The SDK's own database: client tokens by account and client id, and the uids other
 * applications asked push subscriptions for.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "passport.db", null, 4) {

    /** The writable database, for callers that run their own statements. */
    val databaseProvider: () -> SQLiteDatabase = { writableDatabase }

    /** The tokens table's database, read and written. */
    val tokensDao: TokensDatabaseOpener = TokensDatabaseOpener({ readableDatabase }, { writableDatabase })

    /** The client tokens, as the client token DAO. */
    @JvmField
    val databaseOpener: DatabaseOpener = DatabaseOpener(this)

    /** The uids other applications asked push subscriptions for. */
    @JvmField
    val extraUidsDao: ExtraUidsDao = ExtraUidsDao({ readableDatabase }, { writableDatabase })

    /** The children of each account. */
    val childrenDao: ChildrenDao = ChildrenDao(databaseProvider)

    /**
     * The uid of each account whose client tokens were dropped, for whoever watches.
     */
    val errorLiveData: MutableLiveData<Uid> = MutableLiveData()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE tokens (uid TEXT NOT NULL, client_id TEXT NOT NULL, client_token TEXT NOT NULL, PRIMARY KEY (uid, client_id))")
        db.execSQL("CREATE TABLE extra_uids_for_subscription (app_id TEXT NOT NULL, uid TEXT NOT NULL)")
        db.execSQL(CREATE_LAST_ACTIONS)
        db.execSQL(CREATE_ACCOUNTS)
        db.execSQL(ChildrenDao.CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            db.execSQL(CREATE_LAST_ACTIONS)
        }
        if (oldVersion < 3) {
            db.execSQL(CREATE_ACCOUNTS)
        }
        if (oldVersion < 4) {
            db.execSQL(ChildrenDao.CREATE)
        }
    }

    /**
     * The copy of the accounts kept by the last backup.
     */
    fun getAccountRows(): List<AccountItem> {
        readableDatabase.query("accounts", ACCOUNT_COLUMNS, null, null, null, null, null).use { cursor ->
            val rows = ArrayList<AccountItem>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(
                    AccountItem(
                        cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                        cursor.getString(8)
                    )
                )
            }
            return rows
        }
    }

    /**
     * Replaces the kept copy of the accounts with [rows].
     */
    fun replaceAccountRows(rows: List<AccountItem>) {
        val database = writableDatabase
        database.beginTransaction()
        try {
            database.delete("accounts", null, null)
            for (row in rows) {
                val values = ContentValues()
                val fields = arrayOf(
                    row.name, row.token, row.uid, row.userInfoBody, row.userInfoMeta, row.stashBody,
                    row.legacyAccountType, row.legacyAffinity, row.legacyExtraDataBody
                )
                ACCOUNT_COLUMNS.forEachIndexed { i, column -> values.put(column, fields[i]) }
                database.insertOrThrow("accounts", null, values)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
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
            "tokens", arrayOf("client_token"), "uid = ? AND client_id = ?",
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
        values.put("client_token", clientToken.value)
        writableDatabase.insertWithOnConflict("tokens", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** [putClientToken] under the names the sign-in use cases call. */
    fun storeClientToken(uid: Uid, clientToken: ClientToken) = putClientToken(uid, clientToken)

    fun saveClientToken(uid: Uid, clientToken: ClientToken) = putClientToken(uid, clientToken)

    /**
     * Replaces what is kept of the children of the account [accountId] names.
     */
    internal fun updateChildren(accountId: String, members: List<GetChildrenInfoRequest.Member>) =
        childrenDao.updateChildren(accountId, members)

    /**
     * Keeps the children that came with the user info of [account], under its name.
     */
    internal fun insertAccount(account: AuthAccount, members: List<GetChildrenInfoRequest.Member>) =
        childrenDao.updateChildren(account.accountId, members)

    private companion object {
        val ACCOUNT_COLUMNS = arrayOf(
            "name", "master_token_value", "uid", "user_info_body", "user_info_meta", "stash_body",
            "legacy_account_type", "legacy_affinity", "legacy_extra_data_body"
        )

        const val CREATE_ACCOUNTS =
            "CREATE TABLE accounts (name TEXT NOT NULL PRIMARY KEY, master_token_value TEXT, uid TEXT, user_info_body TEXT, user_info_meta TEXT, stash_body TEXT, legacy_account_type TEXT, legacy_affinity TEXT, legacy_extra_data_body TEXT)"

        const val CREATE_LAST_ACTIONS =
            "CREATE TABLE last_actions (uid TEXT NOT NULL PRIMARY KEY, timestamp INTEGER NOT NULL, last_action TEXT NOT NULL, local_timestamp INTEGER NOT NULL)"
    }
}
