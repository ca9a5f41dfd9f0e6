/*
 * Runs the refresher's user-info use case for an account and, when it fails, sends the exception's
 * stack trace to analytics. The result is then returned unchanged.
 */
package com.yandex.passport.internal.core.accounts

import android.util.Log
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents

/**
 * Запрос актуальной информации о детях аккаунта.
 * Ошибка запроса отправляется в аналитику.
 */
internal class GetFreshChildrenInfoCoroutine(private val refresher: ModernAccountRefresher, private val uid: AuthAccount) {

    suspend operator fun invoke(): Result<Unit> {
        val response = refresher.userInfoUseCase.execute(uid)
        val exception = response.exceptionOrNull()
        if (exception != null) {
            refresher.analyticsTracker.report(
                AnalyticsEvents.SyncEvent.getChildrenFailed,
                "error" to Log.getStackTraceString(exception)
            )
        }
        // Failures reach the caller inside the Result and are never thrown from here.
        return response
    }
}
