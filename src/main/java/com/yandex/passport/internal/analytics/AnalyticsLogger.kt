/*
 * Declares four generic methods that each take a Kotlin Result, one also with uid, track id and
 * optional extra, plus one that takes a Throwable.
 */
package com.yandex.passport.internal.analytics

import com.yandex.passport.internal.entities.Uid

interface AnalyticsLogger {
    fun <D> logAuthResult(result: Result<D>)

    fun logError(e: Throwable)

    fun <D> logRegResult(result: Result<D>)

    fun <D> logLoginResult(result: Result<D>)

    fun <D> logTrackedResult(result: Result<D>, uid: Uid, trackId: String, extra: String?)
}
