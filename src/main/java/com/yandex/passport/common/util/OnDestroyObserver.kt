/*
 * Throws NullPointerException when its lifecycle dispatches ON_DESTROY, so the dispatch fails
 * there; every other event is ignored.
 */
package com.yandex.passport.common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

public class OnDestroyObserver() : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event ==  Lifecycle.Event.ON_DESTROY) {
            throw NullPointerException()
        }
    }
}
