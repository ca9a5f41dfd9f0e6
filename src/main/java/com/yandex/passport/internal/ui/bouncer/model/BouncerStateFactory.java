/*
 * Returns a new AdditionalInfoSaver on each get() call; because the factory holds no providers,
 * the nested Holder keeps one shared factory instance.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import dagger.internal.Factory;

public final class BouncerStateFactory implements Factory {

    @Override
    public Object get() {
        return new AdditionalInfoSaver();
    }

    public static final class Holder {
        public static final BouncerStateFactory INSTANCE = new BouncerStateFactory();

        /**
         * The same instance under the name the component reads.
         */
        public static final BouncerStateFactory instance = INSTANCE;
    }
}
