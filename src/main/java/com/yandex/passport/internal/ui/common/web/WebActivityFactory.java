/*
 * Dagger factory that produces a WebViewFragment from six providers: web view component, activity,
 * error layout controller, event reporter, URL checker and orientation lock. The providers are
 * captured once, by the constructor or the static newInstance helper. They are read only when
 * get() builds a fragment, so every call yields a new fragment wired to the providers' current
 * results.
 */
package com.yandex.passport.internal.ui.common.web;

import android.app.Activity;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.ui.OrientationLock;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebActivityFactory implements Factory<WebViewFragment> {
    public final Provider<WebViewComponent> dependencyProvider;
    public final Provider<Activity> activityProvider;
    public final Provider<ErrorLayoutController> bridgeProvider;
    public final Provider<EventReporter2> analyticsProvider;
    public final Provider<WebUrlChecker> sessionProvider;
    public final Provider<OrientationLock> routerProvider;

    public WebActivityFactory(Provider<WebViewComponent> dependencyProvider, Provider<Activity> activityProvider, Provider<ErrorLayoutController> bridgeProvider, Provider<EventReporter2> analyticsProvider, Provider<WebUrlChecker> sessionProvider, Provider<OrientationLock> routerProvider) {
        this.dependencyProvider = dependencyProvider;
        this.activityProvider = activityProvider;
        this.bridgeProvider = bridgeProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Static alternative to the constructor; it takes the same six providers in the same order and
     * returns a new factory.
     */
    public static WebActivityFactory newInstance(Provider<WebViewComponent> dependencyProvider, Provider<Activity> activityProvider, Provider<ErrorLayoutController> bridgeProvider, Provider<EventReporter2> analyticsProvider, Provider<WebUrlChecker> sessionProvider, Provider<OrientationLock> routerProvider) {
        return new WebActivityFactory(dependencyProvider, activityProvider, bridgeProvider, analyticsProvider, sessionProvider, routerProvider);
    }

    /**
     * Argument order follows the field order, as the WebViewFragment constructor requires.
     */
    @Override
    public WebViewFragment get() {
        return new WebViewFragment(this.dependencyProvider.get(), this.activityProvider.get(), this.bridgeProvider.get(), this.analyticsProvider.get(), this.sessionProvider.get(), this.routerProvider.get());
    }
}
