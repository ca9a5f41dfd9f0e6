/*
 * Reports the mark-plus-users flag as "mark_plus_users", sent as "true" or "false".
 */
package com.yandex.passport.internal.report

class MarkPlusUsersParam(markPlusUsers: Boolean) : ReportParam {
    override val name: String = "mark_plus_users"
    override val value: String = markPlusUsers.toString()

    override fun shouldReport(): Boolean {
        return true
    }
}
