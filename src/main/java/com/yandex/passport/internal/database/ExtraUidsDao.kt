/*
 * Stores, per app id, a list of extra uids in the extra_uids_for_subscription table. Each call
 * fetches its database through the constructor lambdas, so no handle is cached. getUids reads the
 * list, and replaceUids swaps an app's whole list inside one transaction.
 */
package com.yandex.passport.internal.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.yandex.passport.internal.database.tables.ExtraUidsTable
import com.yandex.passport.internal.entities.Uid
import common.util.db.ext.getStringColumnOrNull
import app.bradenix.network.insertOrThrowSafe

class ExtraUidsDao(
    val readableDatabase: () -> SQLiteDatabase,
    val writableDatabase: () -> SQLiteDatabase
) {

    /** The writable database, as callers that run their own statements read it. */
    val databaseProvider: () -> SQLiteDatabase
        get() = writableDatabase

    fun getUids(appIds: Array<String>?): List<Uid> {
        // A null appIds drops the where clause, so rows for every app come back.
        readableDatabase().query("extra_uids_for_subscription", ExtraUidsTable.columns, if (appIds != null) "app_id = ?" else null, appIds, null, null, null).use { cursor ->
            if (!cursor.moveToFirst()) {
                return emptyList()
            }

            val uids: MutableList<Uid> = ArrayList(10)
            while (!cursor.isAfterLast) {
                // Rows without a uid are skipped
                val uid = cursor.getStringColumnOrNull("uid")?.let { uid ->
                    Uid.from(uid.toLong())
                }
                if (uid != null) {
                    uids.add(uid)
                }
                cursor.moveToNext()
            }

            return uids
        }
    }

    fun replaceUids(appId: String, uids: Iterable<Uid>) {
        val database = writableDatabase()
        database.beginTransaction()

        try {
            // Deleting first makes this a replace, and an empty uids leaves the app with no rows.
            database.delete("extra_uids_for_subscription", "app_id = ?", arrayOf(appId))
            for (uid in uids) {
                val values = ContentValues()
                // Written as a decimal string, which getUids parses back with toLong.
                values.put("uid", uid.value.toString())
                values.put("app_id", appId)
                database.insertOrThrowSafe("extra_uids_for_subscription", null, values)
            }
            // If any insert throws, this is skipped and endTransaction rolls back the delete as
            // well.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
