/*
 * Extends AnyThreadLiveData so that postValue stores the value synchronously on the main thread
 * and queues it from any other thread, so main-thread readers see it immediately. observe wraps
 * each TypedObserver in NonNullObserver, and Factory returns an instance that already holds an
 * initial value.
 */
package com.yandex.passport.internal.ui.util

import android.os.Looper
import androidx.lifecycle.LifecycleOwner

class MainThreadLiveData<T>() : AnyThreadLiveData<T>() {
    // Sets the value right away when already on the main thread
    override fun postValue(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            super.postValue(value)
        }
    }

    fun observe(owner: LifecycleOwner, observer: TypedObserver<T>) {
        super.observe(owner, NonNullObserver(observer))
    }

    object Factory {
        fun <T> create(value: T): MainThreadLiveData<T> =
            MainThreadLiveData<T>().apply { this.value = value }
    }
}
