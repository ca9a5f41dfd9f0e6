/*
 * A Callable that returns the BaseViewModel given to its constructor on every call, so a value
 * that is already built can be supplied wherever a Callable is expected.
 */
package com.yandex.passport.internal;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable {

    public final com.yandex.passport.internal.ui.base.BaseViewModel value;

    public ConstantCallable(com.yandex.passport.internal.ui.base.BaseViewModel baseViewModel) {
        value = baseViewModel;
    }

    @Override
    public final Object call() {
        return value;
    }
}
