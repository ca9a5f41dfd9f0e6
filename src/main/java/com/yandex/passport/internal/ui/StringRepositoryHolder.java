package com.yandex.passport.internal.ui;

import dagger.internal.Factory;

/**
 * Dagger factory of the ErrorMapper that the string repositories of the web screens wrap: each
 * get() builds a new one. Holder and InstanceHolder hold the one shared factory.
 */
public final class StringRepositoryHolder implements Factory<ErrorMapper> {
    public StringRepositoryHolder() {
    }

    @Override
    public ErrorMapper get() {
        return new ErrorMapper();
    }

    public static final class InstanceHolder {
        public static final StringRepositoryHolder INSTANCE = new StringRepositoryHolder();
    }

    public static final class Holder {
        public static final StringRepositoryHolder INSTANCE = InstanceHolder.INSTANCE;
    }
}
