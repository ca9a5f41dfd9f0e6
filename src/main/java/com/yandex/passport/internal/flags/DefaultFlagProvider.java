/*
 * Dagger factory whose get returns a new NullFlagResolver on each call. Its nested holder class
 * lazily creates a single shared factory instance.
 */
package com.yandex.passport.internal.flags;

import dagger.internal.Factory;

public final class DefaultFlagProvider implements Factory {

    public static final class DefaultFlagProviderHolder {
        public static final DefaultFlagProvider instance = new DefaultFlagProvider();
    }

    @Override
    public NullFlagResolver get() {
        return new NullFlagResolver();
    }
}
