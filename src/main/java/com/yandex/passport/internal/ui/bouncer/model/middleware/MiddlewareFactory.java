/*
 * Hands out a new Middleware per get() call; the factory holds no state, so its InstanceHolder
 * singleton can be shared by every caller.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

public final class MiddlewareFactory implements Factory {

    @Override
    public Object get() {
        return new Middleware();
    }

    public static final class InstanceHolder {
        public static final MiddlewareFactory INSTANCE = new MiddlewareFactory();
    }
}
