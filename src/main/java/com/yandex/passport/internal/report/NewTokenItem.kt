/*
 * Reports the new-token flag as a "true" or "false" string.
 */
package com.yandex.passport.internal.report

class NewTokenItem(isNewToken: Boolean) : ReportParam {
    override val name = "is_new_token"
    override val value = isNewToken.toString()
}
