/*
 * Dagger factory that builds a PassportLogoHolder from the current Activity and a
 * UiLanguageProvider.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalizedActivityFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<UiLanguageProvider> languageProvider;

    public LocalizedActivityFactory(
            Provider<Activity> activityProvider,
            Provider<UiLanguageProvider> languageProvider) {

        this.activityProvider = activityProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public Object get() {

        // Both providers are queried on every call, so each holder is built with the language
        // provider available at that moment.
        return new PassportLogoHolder(
                activityProvider.get(),
                languageProvider.get()
        );
    }
}
