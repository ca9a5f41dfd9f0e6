/*
 * Pairs lambdas that supply readable and writable SQLite databases on demand.
 */
package com.yandex.passport.internal.database

import android.database.sqlite.SQLiteDatabase

class DatabaseSources(
    val readableDatabase: () -> SQLiteDatabase,
    val writableDatabase: () -> SQLiteDatabase
)
