/*
 * Handles the SMS code step: resending a code and checking a code the user entered, with both
 * paths ending in one chain of overridable hooks. A submitted code goes to the registered
 * verification interaction, and resending goes to the request use case. Either one calls
 * onPhoneConfirmed when the phone is confirmed. From there each hook forwards to the next, and the
 * last, verifySmsCode, does nothing unless a subclass overrides it.
 */
package com.yandex.passport.internal.ui.domik.common

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.interaction.SmsCodeVerificationInteraction
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseSmsViewModel<T : BaseTrack> internal constructor(
    smsCodeVerificationRequest: SmsCodeVerificationRequest,
    val requestSmsUseCase: RequestSmsUseCase<T>
) : BaseDomikViewModel(), DomikSmsFragmentBase.SmsActionListener<Any?> {

    override val resultLiveData = SingleLiveEvent<SmsResult>()

    /**
     * Verification failures are reported through the shared errors, and a verified code calls
     * onPhoneConfirmed with the track.
     */
    val smsCodeInteraction: SmsCodeVerificationInteraction<T> = registerInteraction(
        SmsCodeVerificationInteraction(smsCodeVerificationRequest, errors, ::onPhoneConfirmed)
    )

    override fun resendSms(track: Any?) {
        // The listener passes tracks as Any?, so they are cast to T here; because of type erasure,
        // the cast itself checks nothing.
        @Suppress("UNCHECKED_CAST")
        resendSms(track as T)
    }

    open fun onPhoneConfirmed(track: T) = handleTrack(track)

    /** What the subclass does once the phone of [track] is confirmed, under its names. */
    open fun handleTrack(track: T) = onTrackReady(track)

    open fun onTrackReady(track: T) = verifySmsCode(track)

    /** Goes on with [track] once its code is verified: the sign-in by SMS signs in here. */
    open fun verifySmsCode(track: BaseTrack) = Unit

    fun resendSms(authTrack: T) {
        // The request runs on the use case's own dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // The callbacks connect the use case back to this view model: a sent SMS result is
            // posted to resultLiveData, and a confirmed phone enters the hook chain.
            val params = RequestSmsUseCase.Params(
                track = authTrack,
                country = null,
                authBySms = this@BaseSmsViewModel is AuthBySmsViewModel,
                onSmsRequested = { _, result -> resultLiveData.value = result },
                onPhoneConfirmed = { onPhoneConfirmed(it) },
                onError = this@BaseSmsViewModel::showError,
                onProgress = this@BaseSmsViewModel::setLoading
            )
            withContext(requestSmsUseCase.dispatcher) {
                requestSmsUseCase.execute(params)
            }
        }
    }

    override fun submitCode(track: Any?, code: String) {
        // The last flag is true only when this view model is an AuthBySmsViewModel, the same test
        // the resend path uses.
        @Suppress("UNCHECKED_CAST")
        smsCodeInteraction.verifySmsCode(track as T, code, this is AuthBySmsViewModel)
    }
}
