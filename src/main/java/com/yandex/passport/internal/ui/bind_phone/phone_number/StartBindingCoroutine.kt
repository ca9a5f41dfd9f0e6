/*
 * Starts binding a phone number and then opens the SMS screen through PhoneNumberViewModel's
 * router. run gets a track and result from its bindPhoneHelper, reports the SMS event and posts a
 * back stack record; failures go to the view model's errors.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.DomikEvent
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack
import com.yandex.passport.internal.ui.bind_phone.sms.SmsFragment
import com.yandex.passport.internal.ui.domik.BindPhoneSmsFragmentFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartBindingCoroutine(
    private val viewModel: PhoneNumberViewModel,
    private val track: BindPhoneTrack,
    private val phoneNumber: String
) {
    /** Runs [run] in the view model's scope. */
    fun launch(): Job = viewModel.viewModelScope.launch { run() }

    /**
     * Never sets isLoading to true itself, but clears it after either success or a caught
     * exception.
     */
    suspend fun run() {
        try {
            val trackAndResult =
                viewModel.bindPhoneHelper.startBinding(track, phoneNumber)
            viewModel.statefulReporter.reportEvent(DomikEvent.smsSent)
            val bindPhoneTrack = trackAndResult.first
            val result = trackAndResult.second
            // Opens the SMS confirmation screen for the started binding
            viewModel.domikRouter.navigation.backStack.postValue(
                BackStackRecord(
                    BindPhoneSmsFragmentFactory(bindPhoneTrack, result),
                    SmsFragment.TAG,
                    true,
                    2
                )
            )
        } catch (e: Exception) {
            // Builds the error state from the view model's own track, not from the track passed
            // in.
            val errorCode = viewModel.track.toErrorState(e)
            viewModel.errors.postValue(errorCode)
        }
        viewModel.isLoading.postValue(false)
    }
}
