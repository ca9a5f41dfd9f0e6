/*
 * Event path under user_info for the case where a limit was exceeded.
 */
package com.yandex.passport.internal.report

internal object UserInfoReport : EventPath(path = "user_info") {
    internal object LimitExceeded : EventPath(UserInfoReport, "limit_exceeded")
}
