/*
 * Starts registration for the account-not-found screen off the main thread.
 * launchStartRegistration launches a job on the IO dispatcher in viewModelScope, so the job is
 * cancelled when the view model is cleared. startRegistrationCoroutine then runs the use case.
 */
package com.yandex.passport.internal.ui.domik.accountnotfound

import com.yandex.passport.internal.ui.domik.RegTrack
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.usecase.StartRegistrationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Bundles the track, the login and the view model's listener into one params object, so every
 * outcome comes back through AccountNotFoundViewModel.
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

/** Starts [startRegistrationCoroutine] in the view model's scope, on the IO dispatcher. */
internal fun launchStartRegistration(viewModel: AccountNotFoundViewModel, regTrack: RegTrack, login: String): Job =
    viewModel.viewModelScope.launch(Dispatchers.IO) { startRegistrationCoroutine(viewModel, regTrack, login) }
