/*
 * Bundles readable and writable database providers with a tokens database opener so they can be
 * passed together.
 */
package com.yandex.passport.internal.database

import android.database.sqlite.SQLiteDatabase

class DatabaseComponents(
    val readableDatabase: () -> SQLiteDatabase,
    val writableDatabase: () -> SQLiteDatabase,
    val tokens: TokensDatabaseOpener
)
