package com.yandex.passport.internal.database.tables

/**
 * The table of client tokens, one an account and client id, as DatabaseHelper creates it.
 */
object TokensTable {
    @JvmField
    val PROJECTION = arrayOf("uid", "client_id", "client_token")
}
