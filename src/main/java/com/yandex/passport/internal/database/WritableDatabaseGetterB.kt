/*
 * Function object that asks the helper for its writable database each call.
 */
package com.yandex.passport.internal.database

import android.database.sqlite.SQLiteDatabase

class WritableDatabaseGetterB(private val helper: DatabaseHelper) : () -> SQLiteDatabase {
    override fun invoke(): SQLiteDatabase {
        return helper.writableDatabase
    }
}
