package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

/**
 * Builds the middleware that starts the sign-in over on a Reset action; it has no inputs, so one
 * shared factory serves every component.
 */
public final class RestartMiddlewareFactory implements Factory<Middleware> {
    @Override
    public Middleware get() {
        return new Middleware();
    }

    public static final class InstanceHolder {
        public static final RestartMiddlewareFactory instance = new RestartMiddlewareFactory();
    }
}
