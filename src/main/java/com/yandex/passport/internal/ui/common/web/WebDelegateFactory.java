/*
 * Dagger factory that builds a new ErrorLayoutController around the WebViewComponent from its
 * provider each time get() is called.
 */
package com.yandex.passport.internal.ui.common.web;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebDelegateFactory implements Factory<ErrorLayoutController> {
    public final Provider<WebViewComponent> dependencyProvider;

    public WebDelegateFactory(Provider<WebViewComponent> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ErrorLayoutController get() {
        return new ErrorLayoutController(this.dependencyProvider.get());
    }
}
