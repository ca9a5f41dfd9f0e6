/*
 * Assembles an ErrorSlabUi from three providers, asking each for its current value on every get()
 * call and passing the activity, the slab view and the content view in that fixed constructor
 * order.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorControllerFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<ErrorContentView> infoProvider;
    public final Provider<ErrorSlabView> errorProvider;

    /**
     * Parameters arrive as activity, slab view, content view, which differs from the field
     * declaration order, so construction sites must follow this sequence.
     */
    public ErrorControllerFactory(Provider<Activity> activityProvider, Provider<ErrorSlabView> errorProvider, Provider<ErrorContentView> infoProvider) {
        this.activityProvider = activityProvider;
        this.errorProvider = errorProvider;
        this.infoProvider = infoProvider;
    }

    @Override
    public Object get() {
        return new ErrorSlabUi(this.activityProvider.get(), this.errorProvider.get(), this.infoProvider.get());
    }
}
