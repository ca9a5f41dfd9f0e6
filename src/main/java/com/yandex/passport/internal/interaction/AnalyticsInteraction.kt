/*
 * Runs an AnalyticsRequestTask for a registration track as a background task, raising the loading
 * flag and registering the task for cancellation. The task is given this interaction, so it can
 * reach the helpers, properties and the onSuccess and onError callbacks stored here. The methods
 * below sendAnalytics only forward to it, so each entry point starts the same task.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.legacy.async.Task

internal class AnalyticsInteraction(
    @JvmField val clientChooser: ApiEnvironmentRegistry,
    contextUtils: AppContextHelper,
    @JvmField val analyticsHelper: AnalyticsHelper,
    @JvmField val properties: PassportProperties,
    @JvmField val onSuccess: (mlParams: DomikRegistrationParams, shouldFinish: Boolean) -> Unit,
    @JvmField val onError: (mlParams: DomikRegistrationParams, error: Throwable) -> Unit
) : BaseInteraction() {

    /**
     * Uses postValue, so this can be called off the main thread; the value reaches observers
     * later. Nothing in this file sets isLoading back to false.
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

    /** [sendAnalytics] under the names the screens call it: it sends the magic link of the track. */
    fun sendMagicLink(currentTrack: DomikRegistrationParams) = sendAnalytics(currentTrack)

    /**
     * Another name that forwards to sendAnalytics with the same track.
     */
    fun execute(currentTrack: DomikRegistrationParams) = sendAnalytics(currentTrack)

    fun start(currentTrack: DomikRegistrationParams) = sendAnalytics(currentTrack)
}
