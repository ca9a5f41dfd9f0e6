/*
 * Keeps each account's children in the children table, keyed by child uid and parent name.
 * updateChildren first marks all of the parent's rows deleted and then upserts each listed member
 * as not deleted, all in one transaction. deleteChildren removes the rows outright. Each call gets
 * the database from databaseProvider again.
 */
package com.yandex.passport.internal.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest

/**
 * The children of each account, as the backend last listed them. A child the backend no longer
 * lists stays as a row marked deleted.
 */
class ChildrenDao(val databaseProvider: () -> SQLiteDatabase) {

    /**
     * Replaces what is kept of [parentName]'s children with [members].
     */
    internal fun updateChildren(parentName: String, members: List<GetChildrenInfoRequest.Member>) {
        val database = databaseProvider()
        // If any step throws, endTransaction runs without setTransactionSuccessful and rolls back,
        // so the rows are never left marked deleted without the new members written in.
        database.beginTransaction()
        try {
            val deleted = ContentValues()
            deleted.put("is_deleted", 1)
            database.update(TABLE, deleted, "parent_name = ?", arrayOf(parentName))
            for (member in members) {
                val values = ContentValues()
                // The uid is stored as text, matching the TEXT column in the primary key.
                values.put("uid", member.uid.toString())
                values.put("parent_name", parentName)
                values.put("is_child", if (member.isChild) 1 else 0)
                values.put("has_plus", if (member.hasPlus) 1 else 0)
                values.put("display_login", member.displayLogin)
                values.put("display_name", member.displayName)
                values.put("public_name", member.publicName)
                values.put("avatar_url", member.avatarUrl)
                values.put("is_deleted", 0)
                // CONFLICT_REPLACE on (uid, parent_name) overwrites the row just marked deleted.
                // For example, a parent holding children 1 and 2 and updated with [2] ends with 1
                // marked deleted and 2 not deleted.
                database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Forgets every child kept for [parentName].
     */
    fun deleteChildren(parentName: String) {
        // A single statement, outside any transaction.
        databaseProvider().delete(TABLE, "parent_name = ?", arrayOf(parentName))
    }

    companion object {
        const val TABLE = "children"

        /**
         * The key pairs uid with parent_name, so the same child uid can have a row under each of
         * several parents.
         */
        const val CREATE =
            "CREATE TABLE children (uid TEXT NOT NULL, parent_name TEXT NOT NULL, is_child INTEGER NOT NULL, has_plus INTEGER NOT NULL, display_login TEXT, display_name TEXT, public_name TEXT, avatar_url TEXT, is_deleted INTEGER NOT NULL, PRIMARY KEY (uid, parent_name))"
    }
}
