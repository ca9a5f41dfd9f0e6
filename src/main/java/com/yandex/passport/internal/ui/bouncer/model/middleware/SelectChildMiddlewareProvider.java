/*
 * Creates a SelectChildMiddleware on every get() call; with nothing to inject, the factory keeps
 * no state and one holder INSTANCE is reused.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

public final class SelectChildMiddlewareProvider implements Factory {

    @Override
    public Object get() {
        return new SelectChildMiddleware();
    }

    public static final class InstanceHolder {
        public static final SelectChildMiddlewareProvider INSTANCE = new SelectChildMiddlewareProvider();
    }
}
