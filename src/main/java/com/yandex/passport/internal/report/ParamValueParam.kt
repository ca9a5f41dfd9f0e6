/*
 * Reports a parameter value unchanged under "param_value".
 */
package com.yandex.passport.internal.report

internal class ParamValueParam(value: String) : ReportParam {
    override val name: String = "param_value"
    override val value: String = value

    override fun shouldReport(): Boolean {
        return true
    }
}
