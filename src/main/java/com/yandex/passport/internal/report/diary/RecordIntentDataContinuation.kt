package com.yandex.passport.internal.report.diary

import android.os.Bundle
import com.yandex.passport.internal.ui.router.RoadSign
import kotlinx.coroutines.CoroutineScope

/**
 * The block the router launches in the recorder's scope: records, in the diary, the screen
 * [roadSign] being opened by [name] with [bundle].
 */
internal fun RecordIntentDataContinuation(
    name: String?,
    roadSign: RoadSign,
    diaryRecorder: DiaryRecorder,
    bundle: Bundle,
): suspend CoroutineScope.() -> Unit = {
    diaryRecorder.recordIntentData(name, roadSign, bundle)
}
