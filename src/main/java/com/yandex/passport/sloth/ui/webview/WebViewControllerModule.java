/*
 * Dagger factory with no inputs that returns a fresh WebViewRenderer from each get();
 * InstanceHolder keeps one shared factory object.
 */
package com.yandex.passport.sloth.ui.webview;

import dagger.internal.Factory;

public final class WebViewControllerModule implements Factory {
    public static final class InstanceHolder {
        public static final WebViewControllerModule INSTANCE = new WebViewControllerModule();
    }

    @Override
    public Object get() {
        return new WebViewRenderer();
    }
}
