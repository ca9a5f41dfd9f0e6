package com.yandex.passport.internal.database.diary

import androidx.room.RoomDatabase
import com.yandex.passport.internal.report.diary.DiaryMethodStats
import com.yandex.passport.internal.report.diary.DiaryParameterStats

/**
 * Reads diary rows for upload, marks them uploaded and deletes old uploaded ones. Time bounds are
 * inclusive, in the units the rows were stamped with.
 */
abstract class BaseUploadDao(private val database: RoomDatabase) {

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

    /**
     * The calls the upload wrapper makes, under its names.
     */
    fun insert(upload: DiaryUpload): Long = insertUpload(upload)

    fun getById(uploadId: Long): DiaryUpload = checkNotNull(findUploadById(uploadId)) { "no diary upload $uploadId" }

    fun lastUploadTimestamp(): Long = getMaxUploadedAt() ?: 0

    fun firstIssueTimestamp(): Long = getMinMethodIssuedAt() ?: 0

    fun methodStats(fromIssuedAt: Long, toIssuedAt: Long): List<DiaryMethodStats> = getMethodCounts(fromIssuedAt, toIssuedAt)

    fun parameterStats(fromIssuedAt: Long, toIssuedAt: Long): List<DiaryParameterStats> =
        getParameterCounts(fromIssuedAt, toIssuedAt)

    fun markMethodStatsUploaded(fromIssuedAt: Long, toIssuedAt: Long, uploadId: Long) =
        markMethodsUploaded(fromIssuedAt, toIssuedAt, uploadId)

    fun markParameterStatsUploaded(fromIssuedAt: Long, toIssuedAt: Long, uploadId: Long) =
        markParametersUploaded(fromIssuedAt, toIssuedAt, uploadId)

    /**
     * Deletes the uploaded methods and parameters issued up to [timeAgo].
     */
    fun deleteEntries(timeAgo: Long) {
        deleteOldMethods(timeAgo)
        deleteOldParameters(timeAgo)
    }

    /**
     * Deletes the uploads made up to [timeAgo].
     */
    fun deleteUploads(timeAgo: Long) {
        database.openHelper.writableDatabase.delete("diary_upload", "uploadedAt <= ?", arrayOf<Any?>(timeAgo))
    }
}
