/*
 * Enumerates three modes for fetching an upgrade status; the constants carry no logic.
 */
package com.yandex.passport.internal.upgrader

internal enum class StatusFetchMode{
    CACHED,
    ACTUAL,
    RELEVANCE_CHECK,
}
