package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;

public final class LocalizedActivityFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;
    public final p.a.a<UiLanguageProvider> languageProvider;

    public LocalizedActivityFactory(
            p.a.a<Activity> activityProvider,
            p.a.a<UiLanguageProvider> languageProvider) {

        this.activityProvider = activityProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public Object get() {

        // PassportLogoHolder takes both the activity and the language provider's value. Both are
        // resolved fresh on each call, activity first.
        return new PassportLogoHolder(
                activityProvider.get(),
                languageProvider.get()
        );
    }
}
