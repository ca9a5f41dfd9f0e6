package com.yandex.passport.internal.database.diary

import androidx.room.RoomDatabase
import com.yandex.passport.internal.report.diary.DiaryMethodStats
import com.yandex.passport.internal.report.diary.DiaryParameterStats

/**
 * Reads diary rows for upload, marks them uploaded and deletes old uploaded ones. Time bounds are
 * inclusive, in the units the rows were stamped with.
 */
abstract class BaseUploadDao(database: RoomDatabase) {

    abstract fun findUploadById(uploadId: Long): DiaryUpload?

    abstract fun getMinMethodIssuedAt(): Long?

    abstract fun getMaxUploadedAt(): Long?

    abstract fun getMethodCounts(fromIssuedAt: Long, toIssuedAt: Long): List<DiaryMethodStats>

    abstract fun getParameterCounts(fromIssuedAt: Long, toIssuedAt: Long): List<DiaryParameterStats>

    abstract fun insertUpload(diaryUpload: DiaryUpload): Long

    abstract fun markMethodsUploaded(fromIssuedAt: Long, toIssuedAt: Long, uploadId: Long)

    abstract fun markParametersUploaded(fromIssuedAt: Long, toIssuedAt: Long, uploadId: Long)

    abstract fun deleteOldMethods(timeAgo: Long)

    abstract fun deleteOldParameters(timeAgo: Long)
}
