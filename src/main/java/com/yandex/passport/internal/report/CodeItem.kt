/*
 * Reports an integer code as its decimal string, for example 7 becomes "7".
 */
package com.yandex.passport.internal.report

class CodeItem(code: Int) : ReportParam {
    override val name = "code"
    override val value = code.toString()
}
