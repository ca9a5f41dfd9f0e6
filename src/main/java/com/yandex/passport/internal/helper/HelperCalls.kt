package com.yandex.passport.internal.helper

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.report.EventPath
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.reporters.Reporter
import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * A backend request run as a function of its params, as the sign-in helpers call it.
 */
internal suspend operator fun <P, R> BackendRequest<P, *, *, R>.invoke(params: P): Result<R> = execute(params)

/**
 * Where the sign-in on this track came from: the value the track carries, else a password sign-in.
 */
internal val AuthTrack.analyticsFromValue: AnalyticsFromValue
    get() = fromValue ?: AnalyticsFromValue.AUTH_BY_TRACK_ID

/**
 * A backend request run to its result, as the profile helper calls it.
 */
internal suspend fun <P, R> BackendRequest<P, *, *, R>.sync(params: P): Result<R> = execute(params)

/**
 * Sends [path] with [params] when the reporter is enabled, as the profile helper reports it.
 */
internal fun Reporter.report(path: EventPath, vararg params: ReportParam) {
    path.reportParams(*params)
}
