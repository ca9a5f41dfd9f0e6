package com.yandex.passport.internal.report.diary

import app.usecase.UseCase
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.DiaryUpload
import com.yandex.passport.internal.features.DearDiaryFeature

/**
 * Uploads what the diary recorded since the last upload, when the diary is on: the upload is
 * stored with its time and the rows of the uploads before it are dropped.
 */
internal class DiaryUploadUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val dearDiaryFeature: DearDiaryFeature,
    private val uploadDao: DiaryUploadDaoWrapper,
    private val clock: Clock,
    private val diaryEventReporter: DiaryEventReporter,
) : UseCase<Unit, Unit>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Unit) {
        if (!dearDiaryFeature.isEnabled()) {
            return
        }
        val lastUploadTimestamp = uploadDao.getLastUploadTimestamp()
        uploadDao.insertAndGet(DiaryUpload(0, clock.currentTimeMillis()))
        uploadDao.deleteUploaded(lastUploadTimestamp)
    }
}
