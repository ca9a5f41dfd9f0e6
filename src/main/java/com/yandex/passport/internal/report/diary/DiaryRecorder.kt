/*
 * Records diary entries for intent-driven UI entry points and for RPC method calls without
 * blocking the caller. Each public method launches a coroutine on the IO dispatcher and returns at
 * once. Inside it, the entry row is written through DiaryEntityRecorder first, and then the call's
 * arguments go to DiaryArgumentsRecorder.
 */
package com.yandex.passport.internal.report.diary

import android.os.Bundle
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.DiaryEntry
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.ui.router.RoadSign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DiaryRecorder(
    val dearDiaryFeature: DearDiaryFeature,
    private val clock: Clock,
    private val entityRecorder: DiaryEntityRecorder,
    private val argumentsRecorder: DiaryArgumentsRecorder,
    coroutineDispatchers: CoroutineDispatchers,
) {
    /**
     * Both record methods share this scope, and their launches are fire-and-forget, so callers
     * cannot await a record.
     */
    val scope = CoroutineScope(coroutineDispatchers.io)

    fun recordIntentData(intentAction: String?, endpoint: RoadSign, arguments: Bundle) {
        scope.launch {
            // Falls back to the endpoint's own action when the intent carries none.
            val entityName = intentAction ?: endpoint.action
            // Intent-driven entries are stored with isUiMethod = true and credential methods with false,
            // both stamped with wall-clock millis.
            entityRecorder.record(
                DiaryEntry(
                    name = entityName,
                    isUiMethod = true,
                    issuedAt = System.currentTimeMillis()
                )
            )
            // Arguments use the same resolved name: with a null intentAction and an endpoint
            // action X, both the entry and its arguments are stored under X.
            argumentsRecorder.recordIntentArguments(entityName, endpoint, arguments)
        }
    }

    fun recordMethod(requestType: RpcMethod<*>) {
        scope.launch {
            // The name comes from the request's type, so every call of one RPC type shares a
            // single entry name.
            val entityName = requestType.type.name
            entityRecorder.record(
                DiaryEntry(
                    name = entityName,
                    isUiMethod = false,
                    issuedAt = System.currentTimeMillis()
                )
            )
            // Unlike the intent path, this call gets the request alone, not entityName.
            argumentsRecorder.recordMethodArguments(requestType)
        }
    }
}
