/*
 * Runs one registration attempt. It packs the track, the phone number (received as login) and the
 * controller's callbacks into Params. It then suspends while the use case runs them on the use
 * case's own dispatcher.
 */
package com.yandex.passport.internal.ui.domik.phone_number

import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.StartRegistrationUseCase
import kotlinx.coroutines.withContext

class StartRegistrationCoroutine(
    private val controller: PhoneNumberRegistrationController,
    private val regTrack: RegTrack,
    private val login: String,
) {
    suspend operator fun invoke() {
        val useCase = controller.startRegistrationUseCase
        val params = StartRegistrationUseCase.Params(
                regTrack,
                login,
                controller.registrationCallback
        )
        // Runs the use case on its own dispatcher
        withContext(useCase.coroutineDispatcher) {
            useCase.run(params)
        }
    }
}
