/*
 * Builds a NotificationManagerHolder from an Android Context supplied by a Provider.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushAvailabilityDetectorFactory implements Factory {

    public final Provider<Context> contextProvider;

    public PushAvailabilityDetectorFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        // The Context is resolved anew on each call, and a new holder is returned every time.
        return new NotificationManagerHolder((Context) this.contextProvider.get());
    }
}
