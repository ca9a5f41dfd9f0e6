/*
 * A dagger factory that makes a new DispatcherProvider on each get call; Holder keeps one shared
 * factory instance.
 */
package com.yandex.passport.common.coroutine;

import dagger.internal.Factory;

public final class DefaultDispatcherFactory implements Factory {

    @Override
    public Object get() {
        return new DispatcherProvider();
    }

    public static final class Holder {

        public static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();
    }
}
