package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.database.diary.DiaryUpload

/**
 * How often a method was called since the last upload, under the name the upload wrapper uses.
 */
typealias MethodDiaryEntry = DiaryMethodStats

/**
 * How often a parameter value was passed since the last upload, under the name the upload wrapper
 * uses.
 */
typealias ParameterDiaryEntry = DiaryParameterStats

/**
 * The id the rows of this upload are tagged with.
 */
val DiaryUpload.name: Long
    get() = id
