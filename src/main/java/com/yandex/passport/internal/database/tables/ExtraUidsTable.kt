package com.yandex.passport.internal.database.tables

/**
 * The table of uids other applications asked push subscriptions for, as DatabaseHelper creates it.
 */
object ExtraUidsTable {
    @JvmField
    val columns = arrayOf("app_id", "uid")
}
