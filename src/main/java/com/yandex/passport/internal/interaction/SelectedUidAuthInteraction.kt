/*
 * Starts a background RegisterPhoneRunnable for a registration track and a chosen uid, raising the
 * loading flag and keeping the task cancellable. The task is given this interaction, so it can
 * reach loginHelper, the error mapper and the two callbacks it receives under the names onSuccess
 * and onPhoneNotConfirmed.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.legacy.async.Task

internal class SelectedUidAuthInteraction(
    val domikLoginHelper: DomikLoginHelper,
    @JvmField val errors: ErrorMapper,
    val onSuccessAuth: (regTrack: RegTrack, domikArguments: DomikArguments) -> Unit,
    val onPhoneConfirmationRequired: (regTrack: RegTrack) -> Unit
) : BaseInteraction() {

    /**
     * The uid is passed through as given; this method does not check it.
     */
    fun authenticateSelectedUid(regTrack: RegTrack, selectedUid: String) {
        isLoading.postValue(true)
        addCancellable(
            Task.executeAsync(
                RegisterPhoneRunnable(
                    this, regTrack, selectedUid
                )
            )
        )
    }

    /** The constructor's values under the names the interaction's tasks read. */
    @JvmField
    val loginHelper: DomikLoginHelper = domikLoginHelper

    /**
     * The same function object as onSuccessAuth, so either name runs the same callback.
     */
    @JvmField
    val onSuccess: (regTrack: RegTrack, domikArguments: DomikArguments) -> Unit = onSuccessAuth

    /**
     * The same function object as onPhoneConfirmationRequired.
     */
    @JvmField
    val onPhoneNotConfirmed: (regTrack: RegTrack) -> Unit = onPhoneConfirmationRequired
}
