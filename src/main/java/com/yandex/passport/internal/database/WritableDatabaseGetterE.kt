/*
 * Callable wrapper that asks the helper for its writable database each invocation.
 */
package com.yandex.passport.internal.database

import android.database.sqlite.SQLiteDatabase

class WritableDatabaseGetterE(private val helper: DatabaseHelper) : () -> SQLiteDatabase {
    override fun invoke(): SQLiteDatabase {
        return helper.writableDatabase
    }
}
