/*
 * Hands out the UiLanguageProvider held by the SlothDependencies module on each get() call. It
 * rejects a null field with a NullPointerException carrying the given message, so injected
 * consumers never receive null.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;

import dagger.internal.Factory;
import java.util.Objects;

public final class LocaleProvider implements Factory {
    public final SlothDependencies module;

    public LocaleProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        UiLanguageProvider uiLanguageProvider = this.module.uiLanguageProvider;
        Objects.requireNonNull(uiLanguageProvider, "Cannot return null from a non-@Nullable @Provides method");
        return uiLanguageProvider;
    }
}
