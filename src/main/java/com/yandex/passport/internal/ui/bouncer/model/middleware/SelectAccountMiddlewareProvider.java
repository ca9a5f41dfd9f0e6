package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class SelectAccountMiddlewareProvider implements n.b.d {

    @Override
    public Object get() {
        return new SelectAccountMiddleware();
    }

    /**
     * Single shared instance; the factory has no fields that could differ between callers.
     */
    public static final class InstanceHolder {
        public static final SelectAccountMiddlewareProvider INSTANCE = new SelectAccountMiddlewareProvider();
    }
}
