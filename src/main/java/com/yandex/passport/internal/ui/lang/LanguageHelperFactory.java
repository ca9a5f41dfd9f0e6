/*
 * Dagger factory that builds an AndroidLocaleProvider from a context and a LocaleContextHelper.
 * Each get call reads both providers again and returns a new instance, with no caching here.
 */
package com.yandex.passport.internal.ui.lang;

import android.content.Context;

import com.yandex.passport.internal.helper.LocaleContextHelper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LanguageHelperFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<LocaleContextHelper> helperProvider;

    public LanguageHelperFactory(Provider<Context> context, Provider<LocaleContextHelper> localeContextHelper) {
        this.contextProvider = context;
        this.helperProvider = localeContextHelper;
    }

    @Override
    public Object get() {
        return new AndroidLocaleProvider(contextProvider.get(), helperProvider.get());
    }
}
