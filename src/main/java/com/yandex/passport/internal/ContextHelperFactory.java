/*
 * A dagger factory that builds an AppContextHelper from a Context and a LocaleContextHelper. Both
 * providers are read again on each get call, so every call makes a new helper from whatever
 * instances the providers return at that moment.
 */
package com.yandex.passport.internal;

import android.content.Context;

import com.yandex.passport.internal.helper.LocaleContextHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHelperFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<LocaleContextHelper> localeContextHelperProvider;

    public ContextHelperFactory(
            Provider<Context> contextProvider,
            Provider<LocaleContextHelper> localeContextHelperProvider) {

        this.contextProvider = contextProvider;
        this.localeContextHelperProvider = localeContextHelperProvider;
    }

    @Override
    public Object get() {
        final Context context = contextProvider.get();
        final LocaleContextHelper localeContextHelper = localeContextHelperProvider.get();
        return new AppContextHelper(context, localeContextHelper);
    }
}
