/*
 * Reports the given application id unchanged under "app_id".
 */
package com.yandex.passport.internal.report

internal class AppIdParam(appId: String) : ReportParam {
    override val name: String = "app_id"
    override val value: String = appId

    override fun shouldReport(): Boolean {
        return true
    }
}
