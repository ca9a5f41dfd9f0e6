package com.yandex.passport.internal.ui.domik.accountnotfound

import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

/**
 * Starts registration for the given login with the track's account properties. Outcomes arrive
 * through the view model's listener.
 */
internal suspend fun startRegistrationCoroutine(viewModel: AccountNotFoundViewModel, regTrack: RegTrack, login: String) {
    viewModel.startRegistrationUseCase.executeCoroutine(
        StartRegistrationUseCase.StartRegistrationParams(
            regTrack,
            login,
            viewModel.listener
        )
    )
}
