package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class ProcessEventMiddlewareProvider implements n.b.d {

    @Override
    public Object get() {
        return new ProcessEventMiddleware();
    }

    /**
     * Shared instance; with no fields, every caller gets identical behaviour.
     */
    public static final class InstanceHolder {
        public static final ProcessEventMiddlewareProvider INSTANCE = new ProcessEventMiddlewareProvider();
    }
}
