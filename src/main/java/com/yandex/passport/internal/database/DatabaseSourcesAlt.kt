/*
 * Same shape as the sources pair: lambdas for readable and writable databases.
 */
package com.yandex.passport.internal.database

import android.database.sqlite.SQLiteDatabase

class DatabaseSourcesAlt(
    val readableDatabase: () -> SQLiteDatabase,
    val writableDatabase: () -> SQLiteDatabase
)
