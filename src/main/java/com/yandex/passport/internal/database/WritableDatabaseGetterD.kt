/*
 * Function object that returns the helper's writable database on every call.
 */
package com.yandex.passport.internal.database

import android.database.sqlite.SQLiteDatabase

class WritableDatabaseGetterD(private val helper: DatabaseHelper) : () -> SQLiteDatabase {
    override fun invoke(): SQLiteDatabase {
        return helper.writableDatabase
    }
}
