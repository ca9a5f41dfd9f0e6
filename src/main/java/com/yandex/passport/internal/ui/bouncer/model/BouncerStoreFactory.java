/*
 * Builds a BouncerEventReporter from an AdditionalInfoSaver and an AuthReporter, fetching both on
 * every get() call; the saver is the type BouncerStateFactory creates.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.report.reporters.AuthReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerStoreFactory implements Factory {
    public final Provider<AuthReporter> reporterProvider;
    public final Provider<AdditionalInfoSaver> stateProvider;

    public BouncerStoreFactory(Provider<AdditionalInfoSaver> stateProvider, Provider<AuthReporter> reporterProvider) {
        this.stateProvider = stateProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {
        return new BouncerEventReporter(this.stateProvider.get(), this.reporterProvider.get());
    }
}
