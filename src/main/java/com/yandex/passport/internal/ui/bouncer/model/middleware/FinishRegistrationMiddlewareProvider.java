package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class FinishRegistrationMiddlewareProvider implements n.b.d {

    @Override
    public Object get() {
        return new FinishRegistrationMiddleware();
    }

    /**
     * Shared instance; nothing in the factory varies, so one object covers all callers.
     */
    public static final class InstanceHolder {
        public static final FinishRegistrationMiddlewareProvider INSTANCE = new FinishRegistrationMiddlewareProvider();
    }
}
