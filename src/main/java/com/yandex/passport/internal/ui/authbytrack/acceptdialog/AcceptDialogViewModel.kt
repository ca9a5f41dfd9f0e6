package com.yandex.passport.internal.ui.authbytrack.acceptdialog

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * The answer of [AcceptDialogFragment], shared with its activity: [acceptEvent] when the user
 * accepts the sign-in, [dismissEvent] when they decline it.
 */
class AcceptDialogViewModel : ViewModel() {

    @JvmField
    val acceptEvent = SingleLiveEvent<Boolean>()

    @JvmField
    val dismissEvent = SingleLiveEvent<Boolean>()
}
