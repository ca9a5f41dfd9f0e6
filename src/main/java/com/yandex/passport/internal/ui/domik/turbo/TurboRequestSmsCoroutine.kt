package com.yandex.passport.internal.ui.domik.turbo

import kotlinx.coroutines.CoroutineScope
import com.yandex.passport.internal.ui.domik.reporter
import com.yandex.passport.internal.ui.domik.settings
import com.yandex.passport.internal.analytics.RegistrationStatus
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import app.logging.Assertions

/**
 * The outcome arrives only through the callbacks. The function returns once execute has finished.
 */
internal suspend fun requestSmsAuth(viewModel: TurboAuthViewModel, track: AuthTrack, phone: String?, forceSms: Boolean) {
    val params = RequestSmsUseCase.Params(
        track = track,
        country = phone,
        authBySms = forceSms,
        onSmsRequested = { newTrack, actualResult ->
            viewModel.statefulReporter.reportEvent(RegistrationStatus.authSmsSendingSuccess)
            viewModel.authRouter.showSmsCode(newTrack, actualResult, false)
        },
        onPhoneConfirmed = {
            if (Assertions.settings.isEnabled()) {
                // Here the phone is expected to still need an SMS, so this branch only reports an
                // assertion failure, when assertions are on, and never navigates.
                Assertions.reporter.fail("phone already confirmed in turboauth", null)
            }
        },
        onError = { error -> viewModel.showError(error) },
        onProgress = { isProgress -> viewModel.setLoading(isProgress) }
    )

    viewModel.requestSmsAuthUseCase.execute(params)
}

/**
 * The SMS request of the turbo sign-in as a coroutine body: [allowReconfirmation] asks for a code
 * even for a phone the backend already knows (the request's forceSms), and [onSentCallback], if
 * any, runs once the request is done.
 */
@Suppress("FunctionName")
internal fun TurboRequestSmsCoroutine(
    viewModel: TurboAuthViewModel,
    track: AuthTrack,
    onSentCallback: (() -> Unit)?,
    allowReconfirmation: Boolean,
): suspend CoroutineScope.() -> Unit = {
    requestSmsAuth(viewModel, track, null, allowReconfirmation)
    onSentCallback?.invoke()
}
