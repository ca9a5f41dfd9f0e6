package com.yandex.passport.internal.ui.domik.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.ui.util.SmsResendButton
import com.yandex.passport.internal.widget.ConfirmationCodeInput

/**
 * Base of the screens where the code of an SMS is entered: the code field submits the code to the
 * view model once it is complete, and the resend button asks the view model for a new SMS.
 */
abstract class DomikSmsFragmentBase : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    /** What the view models of these screens do with the code and with a resend request. */
    interface SmsRequester {
        fun requestSms(track: Any?)
    }

    interface SmsActionListener<T> : SmsRequester {
        /** The result of the last SMS sent; the screen restarts its resend timer on a new one. */
        val resultLiveData: SingleLiveEvent<SmsResult> get() = result
        val result: SingleLiveEvent<SmsResult> get() = resultLiveData

        fun resendSms(track: T?)

        fun submitCode(track: T?, code: String): Unit = verifySms(track, code)
        fun verifySms(track: T?, code: String): Unit = submitCode(track, code)

        @Suppress("UNCHECKED_CAST")
        override fun requestSms(track: Any?) = resendSms(track as T?)
    }

    /** The screen reported when shown, for the screens that name it this way. */
    open val trackScreen: DomikStatefulReporter.Screen? get() = null
    open val statefulType: DomikStatefulReporter.Type? get() = null

    lateinit var codeInput: ConfirmationCodeInput
    lateinit var smsResendButton: SmsResendButton
    @JvmField
    var contentLayout: View? = null

    override fun getStatefulScreen(): DomikStatefulReporter.Screen? = trackScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(domikComponent.domikDesignProvider.registrationSmsLayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeInput = view.findViewById(R.id.input_code)
        contentLayout = view.findViewById(R.id.layout_content)
        codeInput.setOnCodeEnteredListener(CodeInputListener(this))
        smsResendButton = SmsResendButton(view.findViewById<Button>(R.id.button_resend_sms)) { ResendSmsAction(this).invoke() }
        nextButton?.setOnClickListener { submitCode() }
        // The SMS the previous screen sent: its code length and resend delay hold from the start.
        val sent = arguments?.getParcelable<SmsResult>(KEY_PHONE_CONFIRMATION_RESULT)
        if (sent is SmsResult.Success) {
            codeInput.setCodeLength(sent.codeLength)
            smsResendButton.resendDelay = sent.resendDelay
            smsResendButton.start()
        } else {
            smsResendButton.updateButton()
        }
        listener()?.resultLiveData?.observe(viewLifecycleOwner, PhoneConfirmationResultListener(this))
    }

    @Suppress("UNCHECKED_CAST")
    private fun listener(): SmsActionListener<Any?>? = viewModel as? SmsActionListener<Any?>

    companion object {
        /** The argument the SMS screens' factories put the sent SMS's [SmsResult] under. */
        const val KEY_PHONE_CONFIRMATION_RESULT = "phone_confirmation_result"
    }

    /** Hands the entered code to the view model. */
    fun submitCode() {
        statefulReporter.reportNextClick()
        listener()?.submitCode(currentTrack, codeInput.code)
    }
}
