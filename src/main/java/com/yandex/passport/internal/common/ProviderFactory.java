/*
 * A factory with no inputs that returns a new LocaleRegionResolver on each get().
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package com.yandex.passport.internal.common;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {

    // Shared instance of this factory
    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new LocaleRegionResolver();
    }
}
