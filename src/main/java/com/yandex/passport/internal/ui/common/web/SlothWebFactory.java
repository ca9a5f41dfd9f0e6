/*
 * Dagger factory that wraps the WebAmEulaSupport from its provider in a new WebUrlChecker on every
 * get() call.
 */
package com.yandex.passport.internal.ui.common.web;

import com.yandex.passport.internal.sloth.WebAmEulaSupport;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothWebFactory implements Factory<WebUrlChecker> {
    public final Provider<WebAmEulaSupport> slothProvider;

    public SlothWebFactory(Provider<WebAmEulaSupport> slothProvider) {
        this.slothProvider = slothProvider;
    }

    @Override
    public WebUrlChecker get() {
        return new WebUrlChecker(this.slothProvider.get());
    }
}
