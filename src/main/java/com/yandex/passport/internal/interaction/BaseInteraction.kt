/*
 * Shared state for the interactions: a list of started async tasks that can be disposed together,
 * a loading flag that observers read on the main thread, and one-shot error events.
 */
package com.yandex.passport.internal.interaction

import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.util.MainThreadLiveData
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.legacy.async.AsyncTask
import com.yandex.passport.legacy.async.DisposableList

abstract class BaseInteraction {
    /**
     * Returns the same task it was given, so a caller can register it and also keep a handle, as
     * validateLogin and startPolling do.
     */
    fun addCancellable(canceller: AsyncTask): AsyncTask {
        cancellables.items.add(canceller)
        return canceller
    }

    val cancellables: DisposableList = DisposableList()

    /** Whether a task is running. */
    @JvmField
    val isLoading: MutableLiveData<Boolean> = MainThreadLiveData.Factory.create(false)

    /** Error events. */
    @JvmField
    val errorMessages: SingleLiveEvent<ErrorCode> = SingleLiveEvent()

    /** [errorMessages] under the name the interactions' tasks post to. */
    @JvmField
    val errorCode: SingleLiveEvent<ErrorCode> = errorMessages
}
