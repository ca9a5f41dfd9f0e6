/*
 * Tells where an upgrade status request came from; it is reported with each status event.
 */
package com.yandex.passport.internal.upgrader

internal enum class UpgradeSource {
    REGULAR,
    RELEVANCE,
    REQUEST,
}
