/*
 * Returns a new FinishRegistrationMiddleware per get() call; with no dependencies and no fields,
 * one shared INSTANCE in the nested holder serves all callers.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

public final class FinishRegistrationMiddlewareProvider implements Factory {

    @Override
    public Object get() {
        return new FinishRegistrationMiddleware();
    }

    public static final class InstanceHolder {
        public static final FinishRegistrationMiddlewareProvider INSTANCE = new FinishRegistrationMiddlewareProvider();
    }
}
