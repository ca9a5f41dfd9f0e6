package com.yandex.passport.internal.database

/**
 * The readable and writable database functions of the tokens table, as [DatabaseSources] holds them.
 */
typealias TokensDatabaseOpener = DatabaseSources
