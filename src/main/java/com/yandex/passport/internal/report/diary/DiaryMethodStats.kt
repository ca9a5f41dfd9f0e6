/*
 * Pairs a diary method name with a count.
 */
package com.yandex.passport.internal.report.diary

data class DiaryMethodStats(
    val name: String,
    val count: Int
)
