/*
 * Reports a method name unchanged under "method".
 */
package com.yandex.passport.internal.report

internal class MethodParam(methodName: String) : ReportParam {
    override val name: String = "method"
    override val value: String = methodName

    override fun shouldReport(): Boolean {
        return true
    }
}
