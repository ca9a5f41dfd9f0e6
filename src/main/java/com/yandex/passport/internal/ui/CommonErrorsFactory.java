package com.yandex.passport.internal.ui;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new ErrorMapper, the common error mapping of the screens.
 */
public final class CommonErrorsFactory implements Factory<ErrorMapper> {
    public CommonErrorsFactory() {
    }

    @Override
    public ErrorMapper get() {
        return new ErrorMapper();
    }

    public static final class InstanceHolder {
        public static final CommonErrorsFactory INSTANCE = new CommonErrorsFactory();
    }
}
