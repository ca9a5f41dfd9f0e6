/*
 * Creates a new ProcessEventMiddleware on each get() call; the factory needs no dependencies, so
 * it is exposed as one shared INSTANCE through its holder class.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

public final class ProcessEventMiddlewareProvider implements Factory {

    @Override
    public Object get() {
        return new ProcessEventMiddleware();
    }

    public static final class InstanceHolder {
        public static final ProcessEventMiddlewareProvider INSTANCE = new ProcessEventMiddlewareProvider();
    }
}
