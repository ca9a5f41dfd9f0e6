/*
 * Creates a new OpenWithViewModel on each call(). Each one is built from the application context
 * of the PassportProcessGlobalComponent passed in at construction.
 */
package com.yandex.passport.internal.ui.domik.openwith;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWithAdapterFactory implements Callable {
    public final PassportProcessGlobalComponent component;

    @Override
    public final Object call() {
        PassportProcessGlobalComponent component = this.component;
        // A null component is not rejected at construction. It fails here on the first call() with
        // NullPointerException.
        Intrinsics.checkNotNullParameter(component, "$component");
        return new OpenWithViewModel(component.getApplicationContext());
    }

    public OpenWithAdapterFactory(PassportProcessGlobalComponent passportProcessGlobalComponent) {
        this.component = passportProcessGlobalComponent;
    }
}
