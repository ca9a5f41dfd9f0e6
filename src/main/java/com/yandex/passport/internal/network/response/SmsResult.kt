package com.yandex.passport.internal.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the backend answered to a request for a confirmation code (SMS or call). Screens keep it in
 * their arguments under "phone_confirmation_result".
 */
sealed class SmsResult : Parcelable {

    /** True when the number was already confirmed and so no code was sent. */
    val isPhoneConfirmed: Boolean
        get() = this is AlreadyConfirmed

    /**
     * A code was sent. [resendDelay] is in milliseconds; [callingNumberTemplate] is set when the
     * code comes by call.
     */
    @Parcelize
    class Success(
        @JvmField val resendDelay: Long,
        @JvmField val callingNumberTemplate: String?,
        @JvmField val codeLength: Int,
    ) : SmsResult()

    /**
     * The number is already confirmed, so no code was sent.
     */
    @Parcelize
    class AlreadyConfirmed : SmsResult()

    /**
     * A code was sent to bind [phoneNumber]; the backend's [trackId] carries the binding on.
     */
    @Parcelize
    class PhoneBindResult(
        val trackId: String,
        val phoneNumber: String,
        val denyResendUntil: Long,
        val codeLength: Int,
    ) : SmsResult()
}
