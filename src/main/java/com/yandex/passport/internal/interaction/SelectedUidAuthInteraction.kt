package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.legacy.async.Task

class SelectedUidAuthInteraction(
    val domikLoginHelper: DomikLoginHelper,
    val errors: ErrorMapper,
    val onSuccessAuth: (regTrack: RegTrack, domikArguments: DomikArguments) -> Unit,
    val onPhoneConfirmationRequired: (regTrack: RegTrack) -> Unit
) : BaseInteraction() {

    /**
     * isLoading turns true before the task starts. Nothing here sets it back;
     * RegisterPhoneRunnable gets this instance for that.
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
}
