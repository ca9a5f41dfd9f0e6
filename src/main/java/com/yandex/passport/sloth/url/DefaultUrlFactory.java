/*
 * Dagger factory with no inputs that returns a new RedirectChecker from each get(); InstanceHolder
 * keeps its single shared factory object.
 */
package com.yandex.passport.sloth.url;

import dagger.internal.Factory;

public final class DefaultUrlFactory implements Factory {
    public static final class InstanceHolder {
        public static final DefaultUrlFactory INSTANCE = new DefaultUrlFactory();
    }

    @Override
    public Object get() {
        return new RedirectChecker();
    }
}
