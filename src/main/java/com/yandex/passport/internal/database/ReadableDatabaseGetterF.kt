/*
 * Function object that returns the helper's readable database on every call.
 */
package com.yandex.passport.internal.database

import android.database.sqlite.SQLiteDatabase

class ReadableDatabaseGetterF(private val helper: DatabaseHelper) : () -> SQLiteDatabase {
    override fun invoke(): SQLiteDatabase {
        return helper.readableDatabase
    }
}
