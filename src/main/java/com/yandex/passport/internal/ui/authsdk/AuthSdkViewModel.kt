package com.yandex.passport.internal.ui.authsdk

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

internal class AuthSdkViewModel : ViewModel() {
    val loadingState = SingleLiveEvent<Boolean>()
    val tokenResult = SingleLiveEvent<AuthResult>()
    val errorEvent = SingleLiveEvent<Boolean>()

    @JvmField val flowErrors = mutableListOf<String>()

    /** Records [error] for the "com.yandex.auth.FLOW_ERRORS" result extra. */
    fun addFlowError(error: String) {
        flowErrors.add(error)
    }

    /** A copy of the errors met during the flow. */
    fun getFlowErrors(): ArrayList<String> = ArrayList(flowErrors)
}
