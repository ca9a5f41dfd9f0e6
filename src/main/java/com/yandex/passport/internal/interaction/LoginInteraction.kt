/*
 * Starts a background LoginTask for a track, raising the loading flag and keeping the task
 * cancellable through cancellables. The task is given this interaction, so it can reach
 * loginHelper and the onSuccess and onError callbacks.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.legacy.async.Task

internal class LoginInteraction(
    val domikLoginHelper: DomikLoginHelper,
    @JvmField val onSuccess: (mlParams: DomikRegistrationParams, domikArguments: DomikArguments) -> Unit,
    @JvmField val onError: (mlParams: DomikRegistrationParams, exception: Exception) -> Unit
) : BaseInteraction() {

    /**
     * Each call starts a new task without cancelling earlier ones; all of them stay in
     * cancellables.
     */
    fun authenticate(track: DomikRegistrationParams) {
        isLoading.postValue(true)
        addCancellable(
            Task.executeAsync(
                LoginTask(
                    this, track
                )
            )
        )
    }

    /** [domikLoginHelper] as the interaction's tasks read it. */
    @JvmField
    val loginHelper: DomikLoginHelper = domikLoginHelper
}
