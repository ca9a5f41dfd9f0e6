/*
 * Assembles a BouncerModel out of a reducer, two middleware collections, a reporting middleware
 * and an event reporter, all pulled from providers on each get() call. Three of these inputs are
 * the types built by sibling factories: BouncerReducer by ReportingModelFactory,
 * ReportingMiddleware by ReportingMiddlewareFactory and BouncerEventReporter by
 * BouncerStoreFactory.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.MiddlewareProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerMiddlewareStoreFactory implements Factory {
    public final Provider<BouncerReducer> viewModelProvider;
    public final Provider<BouncerMiddlewares> effectMiddlewareProvider;
    public final Provider<MiddlewareProvider> actionMiddlewareProvider;
    public final Provider<ReportingMiddleware> routerProvider;
    public final Provider<BouncerEventReporter> errorProvider;

    /**
     * MiddlewareProvider comes before BouncerMiddlewares here and in the BouncerModel call,
     * although the fields are declared the other way round.
     */
    public BouncerMiddlewareStoreFactory(Provider<BouncerReducer> viewModelProvider, Provider<MiddlewareProvider> actionMiddlewareProvider, Provider<BouncerMiddlewares> effectMiddlewareProvider, Provider<ReportingMiddleware> routerProvider, Provider<BouncerEventReporter> errorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.actionMiddlewareProvider = actionMiddlewareProvider;
        this.effectMiddlewareProvider = effectMiddlewareProvider;
        this.routerProvider = routerProvider;
        this.errorProvider = errorProvider;
    }

    @Override
    public Object get() {
        return new BouncerModel(this.viewModelProvider.get(), this.actionMiddlewareProvider.get(), this.effectMiddlewareProvider.get(), this.routerProvider.get(), this.errorProvider.get());
    }
}
