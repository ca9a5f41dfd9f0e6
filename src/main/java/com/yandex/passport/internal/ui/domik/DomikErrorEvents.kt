package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * The errors of a sign-in view model: it maps failures to error codes as [DomikErrors] does and
 * publishes codes to [events], the error events the screen shows.
 */
class DomikErrorEvents(private val events: SingleLiveEvent<ErrorCode>) : DomikErrors() {

    var value: ErrorCode?
        get() = events.value
        @JvmName("assignValue")
        set(error) {
            events.value = error
        }

    fun postValue(error: ErrorCode) = events.postValue(error)

    fun setValue(error: ErrorCode) {
        events.value = error
    }
}
