package com.yandex.passport.internal.report.diary

import app.usecase.UseCase
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.DiaryUpload
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.report.CountParam
import com.yandex.passport.internal.report.DearDiaryReport
import com.yandex.passport.internal.report.MethodParam

/**
 * Uploads what the diary recorded since the last upload, when the diary is on: the upload is
 * stored with its time, the counts of the rows not uploaded yet are reported under it, and the
 * rows of the uploads before it are dropped.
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
        val upload = uploadDao.insertAndGet(DiaryUpload(0, clock.currentTimeMillis()))
        with(diaryEventReporter) {
            uploadDao.getMethodStats(0, upload.uploadedAt, upload).forEach {
                DearDiaryReport.MethodsReport.MethodValue(it.name).reportParams(CountParam(it.count))
            }
            uploadDao.getParameterStats(0, upload.uploadedAt, upload).forEach {
                DearDiaryReport.ParamsReport.ParamKey(it.name).ParamValue(it.value)
                    .reportParams(MethodParam(it.methodName), CountParam(it.count))
            }
        }
        uploadDao.deleteUploaded(lastUploadTimestamp)
    }
}
