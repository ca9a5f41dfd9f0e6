/*
 * Wires SsoContentProviderClient, which asks the content providers of the other group applications
 * for their accounts, to its three dependencies in constructor order. Each get() reads each of the
 * three providers once.
 */
package com.yandex.passport.internal.sso;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SsoContentProviderClient from the context, the event reporter and the
 * SSO applications resolver.
 */
public final class SsoContentProviderClientFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<EventReporter2> eventReporterProvider;
    /**
     * The resolver it supplies scans the installed packages again on every resolve() call,
     * checking each package's version meta-data key and signature match.
     */
    public final Provider<SsoApplicationsResolver> applicationsResolverProvider;

    public SsoContentProviderClientFactory(Provider<Context> contextProvider, Provider<EventReporter2> eventReporterProvider, Provider<SsoApplicationsResolver> applicationsResolverProvider) {
        this.contextProvider = contextProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.applicationsResolverProvider = applicationsResolverProvider;
    }

    @Override
    public Object get() {
        return new SsoContentProviderClient(this.contextProvider.get(), this.eventReporterProvider.get(), this.applicationsResolverProvider.get());
    }
}
