package com.yandex.passport.sloth.url;

import n.b.d;

public final class DefaultUrlFactory implements d {
    /**
     * Holder class, created on first access.
     */
    public static final class InstanceHolder {
        public static final DefaultUrlFactory INSTANCE = new DefaultUrlFactory();
    }

    @Override
    public Object get() {
        // A new checker per call.
        return new RedirectChecker();
    }
}
