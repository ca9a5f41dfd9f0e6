/*
 * Passes a SingleLiveEvent value to the wrapped observer only while the event's pending flag is
 * set.
 */
package com.yandex.passport.internal.ui.util;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {
    public final SingleLiveEvent event;
    public final TypedObserver observer;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, TypedObserver typedObserver) {
        this.event = singleLiveEvent;
        this.observer = typedObserver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SingleLiveEvent event = this.event;
        TypedObserver observer = this.observer;
        // The atomic swap clears the flag, so each value that sets the flag is delivered at most
        // once. A null value that gets past the flag throws NullPointerException.
        if (event.pending.compareAndSet(true, false)) {
            Objects.requireNonNull(obj);
            observer.onChanged(obj);
        }
    }
}
