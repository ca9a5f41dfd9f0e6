/*
 * Reports a notification message unchanged under "notification_message".
 */
package com.yandex.passport.internal.report

internal class NotificationMessageParam(message: String) : ReportParam {
    override val name: String = "notification_message"
    override val value: String = message

    override fun shouldReport(): Boolean {
        return true
    }
}
