package com.yandex.passport.internal.ui.autologin

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.util.MainThreadLiveData
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import java.io.IOException

/**
 * Behind [AutoLoginRetryActivity]: signs in again with the [credentials] an auto-login failed
 * with. [isNetworkErrorData] starts from [isNetworkError] and tells after each failed retry
 * whether the network failed; [successUid] gets the uid of the account a retry signed in.
 */
class AutoLoginRetryViewModel(
    private val loginController: LoginController,
    private val credentials: UserCredentials,
    isNetworkError: Boolean,
    private val eventReporter: EventReporter2,
) : BaseViewModel() {

    @JvmField
    val isNetworkErrorData: MutableLiveData<Boolean> = MainThreadLiveData.Factory.create(isNetworkError)

    @JvmField
    val successUid = SingleLiveEvent<Uid>()

    /**
     * One sign-in with the credentials; the caller has set [isLoading] already. Loading stays on
     * after a success, since the screen closes then.
     */
    suspend fun retry() {
        loginController.loginWithCredentials(credentials, null, AnalyticsFromValue.SMARTLOCK, null, null)
            .onSuccess { successUid.postValue(it.uid) }
            .onFailure { throwable ->
                val params = ArrayMap<String, String>()
                params["error"] = throwable.toString()
                eventReporter.eventReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthAutologinEvent.retryError, params)
                isNetworkErrorData.postValue(throwable is IOException)
                isLoading.postValue(false)
            }
    }
}
