package com.yandex.passport.internal.ui.util;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.passport.legacy.LegacyLogger;

import androidx.lifecycle.MutableLiveData;

public class SingleLiveEvent<T> extends AnyThreadLiveData<T> {
    /**
     * Raised for each non-null value and cleared by the first SingleEventObserver that delivers
     * it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void setValue(T value) {
        // Null values are ignored entirely and never raise pending.
        if (value != null) {
            this.pending.set(true);
            super.setValue(value);
        }
    }

    /**
     * Raises pending again for the value held, so that the observer registered next delivers it
     * even when one already took it.
     */
    public void refresh() {
        if (getValue() != null) {
            this.pending.set(true);
        }
    }

    public void observe(LifecycleOwner owner, TypedObserver<T> typedObserver) {
        // Only one wrapped observer delivers each value, so additional registrations are only
        // logged.
        if (hasActiveObservers()) {
            LegacyLogger.log("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new SingleEventObserver(this, typedObserver));
    }
}
