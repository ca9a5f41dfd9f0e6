/*
 * Names the places that revoke a master token; describe puts the constant's name into one fixed
 * message.
 */
package com.yandex.passport.internal.report.reporters

internal enum class PushNotificationFactory {
    UNKNOWN,
    REMOVE_ACCOUNT_API,
    SSO_ACCOUNT_SYNC,
    OLD_ROUNDABOUT,
    DELETE_ACCOUNT_USE_CASE;

    fun describe(): String = "Master token revoked. Place: $name."
}
