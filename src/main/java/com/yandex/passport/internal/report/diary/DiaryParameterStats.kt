/*
 * Groups a parameter name, the method it belongs to, a value and a count.
 */
package com.yandex.passport.internal.report.diary

data class DiaryParameterStats(
    val name: String,
    val methodName: String,
    val value: String,
    val count: Int
)
