/*
 * Restarts registration by SMS instead of a call. It passes the track with BY_SMS as its
 * confirmation method and keeps the track's login. Outcomes go to registrationCallbacks, so a sent
 * SMS opens SMS registration.
 */
package com.yandex.passport.internal.ui.domik.call

import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

internal suspend fun useSmsForConfirmCoroutine(
    viewModel: CallConfirmViewModel,
    regTrack: RegTrack
) {
    viewModel.startRegistrationUseCase.executeCoroutine(
        StartRegistrationUseCase.StartRegistrationParams(
            regTrack
                .withConfirmationMethod(ConfirmationMethod.BY_SMS),
            regTrack.login,
            viewModel.registrationCallbacks
        )
    )
}
