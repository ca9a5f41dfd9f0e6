/*
 * Handles resend and verify actions from the SMS screen of phone binding. Each action sets
 * isLoading, runs its helper call on the IO dispatcher in viewModelScope, and clears isLoading
 * when done. A resend posts its result to result, and a successful verify reports the bind and
 * tells domikRouter to finish. Failures are logged when logging is on and posted to errors.
 */
package com.yandex.passport.internal.ui.bind_phone.sms

import androidx.lifecycle.viewModelScope
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.analytics.BindEvent
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.common.DomikSmsFragmentBase
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmsViewModel(
    val bindPhoneHelper: BindPhoneHelper,
    val domikRouter: DomikRouter,
    val statefulReporter: DomikStatefulReporter
) : BaseDomikViewModel(), DomikSmsFragmentBase.SmsActionListener<BindPhoneTrack> {
    /**
     * Receives each SmsResult returned by resendSms.
     */
    override val result = SingleLiveEvent<SmsResult>()

    override fun resendSms(track: BindPhoneTrack?) {
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null track throws here, is caught below and is reported like any other
                // failure.
                result.postValue(bindPhoneHelper.resendSms(track!!))
            } catch (e: Throwable) {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.ERROR, "Resend sms error:", "", e)
                }
                errors.postValue(this@SmsViewModel.track.toErrorState(e))
            }
            isLoading.postValue(false)
        }
    }

    override fun verifySms(track: BindPhoneTrack?, code: String) {
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The bind is reported and finished only when commitCode returns without throwing.
                bindPhoneHelper.commitCode(track!!, code)
                statefulReporter.reportEvent(BindEvent.successBind)
                domikRouter.finishBind(track)
            } catch (e: Throwable) {
                errors.postValue(this@SmsViewModel.track.toErrorState(e))
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.ERROR, "Verify sms error:", "", e)
                }
            }
            isLoading.postValue(false)
        }
    }
}
