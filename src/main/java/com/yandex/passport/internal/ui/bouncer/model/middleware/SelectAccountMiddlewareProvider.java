/*
 * Returns a new SelectAccountMiddleware per get() call; the factory needs no dependencies, so it
 * is stateless and shared through the InstanceHolder singleton.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

public final class SelectAccountMiddlewareProvider implements Factory {

    @Override
    public Object get() {
        return new SelectAccountMiddleware();
    }

    public static final class InstanceHolder {
        public static final SelectAccountMiddlewareProvider INSTANCE = new SelectAccountMiddlewareProvider();
    }
}
