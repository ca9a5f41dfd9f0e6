/*
 * Reports a signature string as "app_signature"; EventReporter fills it from the report context's
 * lazyName.
 */
package com.yandex.passport.internal.report

internal class AppSignatureParam(value: String) : ReportParam {
    override val name: String = "app_signature"
    override val value: String = value

    override fun shouldReport(): Boolean {
        return true
    }
}
