package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.legacy.async.Task

/**
 * Verify sms code for correctness
 *
 * Code is passed directly to backend and the track is passed to [onSmsCorrect] on success
 *
 * @property smsCodeVerificationRequest Request object to backend
 * @property errors Failure mapper for [errorMessages]
 * @property onSmsCorrect Success callback. Can contain next step in track class
 */
class SmsCodeVerificationInteraction<T: BaseTrack> internal constructor(
    @JvmField internal val smsCodeVerificationRequest: SmsCodeVerificationRequest,
    @JvmField internal val errors: ErrorMapper,
    @JvmField internal val onSmsCorrect: (T) -> Unit
) : BaseInteraction() {

    /**
     * Verify sms code for correctness
     *
     * @param track track is passed to [onSmsCorrect] callback after success backend check
     * @param code Sms code from user
     * @param isAfterPicker If checking done after phone picker
     */
    fun verifySmsCode(track: T, code: String, isAfterPicker: Boolean) {
        // Loading is raised before the task is queued. The code and isAfterPicker are passed to
        // the task unchanged, so no trimming or format check happens here.
        isLoading.postValue(true)
        addCancellable(
            Task.executeAsync(
                SmsVerifyTask(this, track, code, isAfterPicker)
            )
        )
    }

}
