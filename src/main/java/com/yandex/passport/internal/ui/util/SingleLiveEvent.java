package com.yandex.passport.internal.ui.util;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.passport.legacy.LegacyLogger;

import l.q.w;

public class SingleLiveEvent<T> extends w<T> {
    /**
     * Raised for each non-null value and cleared by the first SingleEventObserver that delivers
     * it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void l(T value) {
        // Null values are ignored entirely and never raise pending.
        if (value != null) {
            this.pending.set(true);
            super.l(value);
        }
    }

    public void observe(LifecycleOwner owner, TypedObserver<T> typedObserver) {
        // Only one wrapped observer delivers each value, so additional registrations are only
        // logged.
        if (e()) {
            LegacyLogger.log("Multiple observers registered but only one will be notified of changes.");
        }
        super.f(owner, new SingleEventObserver(this, typedObserver));
    }
}
