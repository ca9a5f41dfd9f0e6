/*
 * Runs each BaseUploadDao call inside withContext on the IO dispatcher and turns Long timestamps
 * into millis values for the DAO. The stats getters read a time range and tag it with an upload's
 * name. A caller therefore obtains that upload from insertAndGet first.
 */
package com.yandex.passport.internal.report.diary

import app.logging.LogLevel2
import app.logging.Log2
import common.ext.app.util.time.millis
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.BaseUploadDao
import com.yandex.passport.internal.database.diary.DiaryUpload
import kotlinx.coroutines.withContext

class DiaryUploadDaoWrapper(private val wrapped: BaseUploadDao, private val dispatchers: CoroutineDispatchers) {

    /**
     * The key returned by insert goes straight to getById, so the caller gets the row as read back
     * from the table, not the argument.
     */
    suspend fun insertAndGet(upload: DiaryUpload): DiaryUpload = withContext(dispatchers.io) {
        wrapped.getById(wrapped.insert(upload))
    }

    suspend fun deleteUploaded(lastUploadTimestamp: Long) {
        withContext(dispatchers.io) {
            // Entries go first and uploads second, both with the same cutoff timestamp.
            wrapped.deleteEntries(lastUploadTimestamp.millis)
            wrapped.deleteUploads(lastUploadTimestamp.millis)
        }
    }

    suspend fun getLastUploadTimestamp(): Long = withContext(dispatchers.io) {
        wrapped.lastUploadTimestamp()
    }

    suspend fun getFirstIssueTimestamp(): Long = withContext(dispatchers.io) {
        wrapped.firstIssueTimestamp()
    }

    suspend fun getMethodStats(from: Long, to: Long, upload: DiaryUpload): List<MethodDiaryEntry> = withContext(dispatchers.io) {
        val result = wrapped.methodStats(from.millis, to.millis)
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "Got method stats: $result")
        // The result is read before the range is marked with upload.name, and it is returned only
        // after marking completes.
        wrapped.markMethodStatsUploaded(from.millis, to.millis, upload.name)
        result
    }

    suspend fun getParameterStats(from: Long, to: Long, upload: DiaryUpload): List<ParameterDiaryEntry> = withContext(dispatchers.io) {
        val result = wrapped.parameterStats(from.millis, to.millis)
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "Got parameter stats: $result")
        // Same read-then-mark order as getMethodStats, applied to parameter rows.
        wrapped.markParameterStatsUploaded(from.millis, to.millis, upload.name)
        result
    }
}
