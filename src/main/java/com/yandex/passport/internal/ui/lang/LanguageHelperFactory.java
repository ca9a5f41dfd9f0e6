package com.yandex.passport.internal.ui.lang;

import android.content.Context;

import com.yandex.passport.internal.helper.LocaleContextHelper;

import n.b.d;

public final class LanguageHelperFactory implements d {

    public final p.a.a<Context> contextProvider;
    public final p.a.a<LocaleContextHelper> helperProvider;

    public LanguageHelperFactory(p.a.a<Context> context, p.a.a<LocaleContextHelper> localeContextHelper) {
        this.contextProvider = context;
        this.helperProvider = localeContextHelper;
    }

    @Override
    public Object get() {
        // Each get call builds a new AndroidLocaleProvider and resolves both providers again;
        // nothing is cached.
        return new AndroidLocaleProvider(contextProvider.get(), helperProvider.get());
    }
}
