/*
 * Starts a background RegistrationTask for a registration track, raising the loading flag and
 * keeping the task cancellable. The task is given this interaction, so it can reach loginHelper,
 * the error mapper and onSuccessReg.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.legacy.async.Task

internal class RegistrationSuccessInteraction(
    val domikLoginHelper: DomikLoginHelper,
    @JvmField val errors: ErrorMapper,
    @JvmField val onSuccessReg: (regTrack: RegTrack, domikArguments: DomikArguments) -> Unit
) : BaseInteraction() {

    /**
     * Each call starts a new task without cancelling earlier ones; all of them stay in
     * cancellables.
     */
    fun register(regTrack: RegTrack) {
        isLoading.postValue(true)
        addCancellable(
            Task.executeAsync(
                RegistrationTask(
                    this,
                    regTrack
                )
            )
        )
    }

    /** [domikLoginHelper] as the interaction's tasks read it. */
    @JvmField
    val loginHelper: DomikLoginHelper = domikLoginHelper
}
