package com.yandex.passport.internal.report.diary

import android.os.Bundle
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.database.diary.DiaryParameterEntity
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.ui.router.RoadSign

/**
 * Records the arguments of a diary entry, one parameter row each, under the entry's name.
 */
class DiaryArgumentsRecorder internal constructor(
    private val clock: Clock,
    private val entityRecorder: DiaryEntityRecorder,
) {

    /**
     * Records each value of [arguments], the extras of the intent that opened [endpoint].
     */
    @Suppress("DEPRECATION")
    suspend fun recordIntentArguments(entityName: String, endpoint: RoadSign, arguments: Bundle) {
        for (key in arguments.keySet()) {
            record(entityName, key, arguments.get(key)?.toString())
        }
    }

    /**
     * Records each argument of the method [request].
     */
    internal suspend fun recordMethodArguments(request: RpcMethod<*>) {
        for (argument in request.arguments) {
            record(request.type.name, argument.key, argument.value?.toString())
        }
    }

    private suspend fun record(methodName: String, name: String, value: String?) {
        entityRecorder.record(
            DiaryParameterEntity(name = name, methodName = methodName, value = value, issuedAt = clock.currentTimeMillis())
        )
    }
}
