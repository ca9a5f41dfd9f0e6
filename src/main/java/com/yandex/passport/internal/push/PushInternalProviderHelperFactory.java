/*
 * Builds a PushInternalProviderHelper that needs no dependencies, creating a new one on each
 * get().
 */
package com.yandex.passport.internal.push;

import dagger.internal.Factory;

public final class PushInternalProviderHelperFactory implements Factory {

    /**
     * The JVM initialises the shared factory only when this nested class is first loaded. No
     * constructor parameters are needed because the built object takes no arguments.
     */
    public static final class InstanceHolder {
        public static final PushInternalProviderHelperFactory instance = new PushInternalProviderHelperFactory();
    }

    @Override
    public Object get() {
        return new PushInternalProviderHelper();
    }
}
