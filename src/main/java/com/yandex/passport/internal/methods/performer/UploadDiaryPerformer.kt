/*
 * Uploads the diary by running its use case synchronously with no input, and returns the use
 * case's result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class UploadDiaryPerformer(
    private val diaryUploader: DiaryUploadUseCase,
) : MethodPerformer<RpcMethod.UploadDiary> {
    override fun perform(method: RpcMethod.UploadDiary): Any =
        runBlocking {
            // Unit is the use case's only parameter, so nothing from the method is passed on.
            diaryUploader.execute(Unit)
        }
}
