/*
 * Creates a new BouncerReducer from the AuthReporter provider on every get() call; BouncerReducer
 * is the first argument BouncerMiddlewareStoreFactory hands to BouncerModel.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.report.reporters.AuthReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportingModelFactory implements Factory {
    public final Provider<AuthReporter> reporterProvider;

    public ReportingModelFactory(Provider<AuthReporter> reporterProvider) {
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {
        return new BouncerReducer(this.reporterProvider.get());
    }
}
