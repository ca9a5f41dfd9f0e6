/*
 * Starts a background PhonishAuthTask for a registration track, raising the loading flag and
 * keeping the task cancellable. The task is given this interaction, so it can reach loginHelper,
 * the error mapper and onSuccessPhonishAuth.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.legacy.async.Task

internal class PhonishAuthInteraction(
    val domikLoginHelper: DomikLoginHelper,
    @JvmField val errors: ErrorMapper,
    @JvmField val onSuccessPhonishAuth: (regTrack: RegTrack, domikArguments: DomikArguments) -> Unit
) : BaseInteraction() {

    /**
     * Each call starts a new task without cancelling earlier ones.
     */
    fun authenticatePhonish(regTrack: RegTrack) {
        isLoading.postValue(true)
        addCancellable(
            Task.executeAsync(
                PhonishAuthTask(this, regTrack)
            )
        )
    }

    /** [domikLoginHelper] as the interaction's tasks read it. */
    @JvmField
    val loginHelper: DomikLoginHelper = domikLoginHelper
}
