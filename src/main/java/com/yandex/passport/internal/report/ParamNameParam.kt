/*
 * Reports a parameter name unchanged under the key "param".
 */
package com.yandex.passport.internal.report

internal class ParamNameParam(paramName: String) : ReportParam {
    override val name: String = "param"
    override val value: String = paramName

    override fun shouldReport(): Boolean {
        return true
    }
}
