/*
 * Callable wrapper that returns the helper's readable database on each invocation.
 */
package com.yandex.passport.internal.database

import android.database.sqlite.SQLiteDatabase

class ReadableDatabaseGetterC(private val helper: DatabaseHelper) : () -> SQLiteDatabase {
    override fun invoke(): SQLiteDatabase {
        return helper.readableDatabase
    }
}
