package com.yandex.passport.internal.ui.domik.call

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import kotlinx.coroutines.launch

/**
 * Confirms the phone of a registration by a call: the last digits of the calling number are the
 * code. A complete code is submitted at once ([ConfirmationCodeListener]) or by the next button
 * ([ResendClickListener]). Once [menuUseSmsWrapper] has counted down, the "use SMS" action
 * ([UseSmsClickListener]) starts the registration again with an SMS.
 * Made by CallConfirmFragmentFactory: the arguments hold the track and the call's [SmsResult]
 * under [KEY_PHONE_CONFIRMATION_RESULT].
 */
internal class CallConfirmFragment : BaseDomikFragment<CallConfirmViewModel, RegTrack>() {

    @JvmField
    var views: CallConfirmViews? = null

    lateinit var menuUseSmsWrapper: SmsCountdownTimer

    /** When the call was requested, on the elapsedRealtime clock: the countdown starts there. */
    private var callRequestTime: Long = 0L

    override fun createViewModel(component: PassportProcessGlobalComponent): CallConfirmViewModel =
        domikComponent.newCallConfirmViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callRequestTime = savedInstanceState?.getLong(KEY_CALL_REQUEST_TIME) ?: SystemClock.elapsedRealtime()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(domikComponent.domikDesignProvider.registrationCallLayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = CallConfirmViews(view)
        this.views = views
        val result = requireArguments().getParcelable<SmsResult>(KEY_PHONE_CONFIRMATION_RESULT)
        if (result is SmsResult.Success) {
            views.codeInput.setCodeLength(result.codeLength)
            if (result.callingNumberTemplate != null) {
                views.messageText.text = getString(R.string.passport_reg_call_message, result.callingNumberTemplate)
            }
        }
        views.codeInput.setOnCodeChangedListener(ConfirmationCodeListener(this))
        nextButton?.setOnClickListener(ResendClickListener(this))

        menuUseSmsWrapper = SmsCountdownTimer(
            requireContext(),
            { title, _ -> views.useSmsButton?.text = title },
            callRequestTime,
            { useSms() }
        )
        views.useSmsButton?.setOnClickListener(UseSmsClickListener(this))

        commonViewModel.keyboardVisibility.observe(viewLifecycleOwner, KeyboardVisibilityObserver(this))
        viewModel.registrationResult.observe(viewLifecycleOwner) { newResult ->
            if (newResult is SmsResult.Success) {
                views.codeInput.setCodeLength(newResult.codeLength)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_CALL_REQUEST_TIME, callRequestTime)
    }

    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }

    /** Hands the entered digits to the view model for verification. */
    fun submitCode() {
        val code = views?.codeInput?.code ?: return
        statefulReporter.reportNextClick()
        viewModel.smsCodeVerificationInteraction.verifySmsCode(currentTrack, code, false)
    }

    /** Asks for the code by SMS instead of the call. */
    private fun useSms() {
        val track = currentTrack
        viewModel.viewModelScope.launch { useSmsForConfirmCoroutine(viewModel, track) }
    }

    companion object {
        const val KEY_PHONE_CONFIRMATION_RESULT = "phone_confirmation_result"
        private const val KEY_CALL_REQUEST_TIME = "call_request_time"

        /** The companion under the name the listeners of this screen read it by. */
        @JvmField
        val companion: Companion = this
    }
}
