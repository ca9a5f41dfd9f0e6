/*
 * Stores push subscriptions, each a uid and a token hash, in the gcm_subscriptions table of the
 * helper's database. Every read and write goes through the readable or writable getter, which
 * first runs CREATE TABLE IF NOT EXISTS; the helper's onCreate and onUpgrade do not create this
 * table. An insert replaces any row with the same uid.
 */
package com.yandex.passport.internal.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.yandex.passport.internal.dao.GcmSubscriptionsDao
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.push.PushSubscription

/**
 * The push subscriptions kept in [databaseHelper]'s database, one row an account.
 */
class DatabaseWrapper(private val databaseHelper: DatabaseHelper) : GcmSubscriptionsDao {

    /**
     * The create statement runs on every access, before the caller's query.
     */
    private val readable: SQLiteDatabase
        get() = databaseHelper.readableDatabase.also { ensureTable(it) }

    private val writable: SQLiteDatabase
        get() = databaseHelper.writableDatabase.also { ensureTable(it) }

    override val all: List<PushSubscription>
        get() = query(null, null)

    /**
     * uid is the primary key, so at most one row can match.
     */
    override fun findByUid(uid: Uid): PushSubscription? =
        query("uid = ?", arrayOf(uid.identifier)).firstOrNull()

    override fun insert(subscription: PushSubscription) {
        val values = ContentValues()
        values.put("uid", subscription.uid.identifier)
        values.put("token_hash", subscription.tokenHash)
        writable.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun delete(uid: Uid) {
        writable.delete(TABLE, "uid = ?", arrayOf(uid.identifier))
    }

    /**
     * A missing row gives false. Otherwise the stored row is compared with equals, so the answer
     * follows how PushSubscription compares, for example a differing token hash.
     */
    override fun exists(subscription: PushSubscription): Boolean =
        findByUid(subscription.uid) == subscription

    private fun query(selection: String?, args: Array<String>?): List<PushSubscription> {
        readable.query(TABLE, arrayOf("uid", "token_hash"), selection, args, null, null, null).use { cursor ->
            val result = ArrayList<PushSubscription>(cursor.count)
            while (cursor.moveToNext()) {
                // A row whose uid text Uid.fromString cannot parse is skipped, and the rest of the
                // read goes on.
                val uid = Uid.fromString(cursor.getString(0)) ?: continue
                result.add(PushSubscription(uid, cursor.getString(1)))
            }
            return result
        }
    }

    private fun ensureTable(database: SQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (uid TEXT NOT NULL PRIMARY KEY, token_hash TEXT NOT NULL)")
    }

    private companion object {
        const val TABLE = "gcm_subscriptions"
    }
}
