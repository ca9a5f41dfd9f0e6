package com.yandex.passport.internal.interaction

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.legacy.async.Task

/**
 * contextUtils is a plain constructor parameter, not a property.
 */
class AnalyticsInteraction(
    val clientChooser: ApiEnvironmentRegistry,
    contextUtils: AppContextHelper,
    val analyticsHelper: AnalyticsHelper,
    val properties: PassportProperties,
    val onSuccess: (mlParams: DomikRegistrationParams, shouldFinish: Boolean) -> Unit,
    val onError: (mlParams: DomikRegistrationParams, error: Throwable) -> Unit
) : BaseInteraction() {

    /**
     * isLoading turns true before the request task starts. onSuccess also gets a shouldFinish
     * flag; failures reach onError with the Throwable.
     */
    fun sendAnalytics(currentTrack: DomikRegistrationParams) {
        isLoading.postValue(true)
        addCancellable(
            Task.executeAsync(
                AnalyticsRequestTask(
                    currentTrack,
                    this
                )
            )
        )
    }
}
