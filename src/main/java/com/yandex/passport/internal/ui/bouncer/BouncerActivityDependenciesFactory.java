/*
 * Dagger factory that assembles a BouncerStateRenderer from thirteen providers. They cover the
 * activity, the sloth component, the UI and wish source, and the slabs for the roundabout,
 * progress, error, fallback, wrong-account and wait-connection states. They also cover the loading
 * component, the web-view fragment and the auth reporter. get() resolves every provider on each
 * call and passes the results to the renderer constructor by position.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.app.Activity;

import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingComponent;
import com.yandex.passport.internal.ui.bouncer.loading.ProgressLoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothComponent;
import com.yandex.passport.internal.ui.common.web.WebViewFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerActivityDependenciesFactory implements Factory<BouncerStateRenderer> {
    /**
     * What each provider yields is fixed by its generic type. get() passes the fields in this
     * declaration order, which must match the renderer constructor.
     */
    public final Provider<Activity> activityProvider;
    public final Provider<SlothComponent> slothProvider;
    public final Provider<BouncerUi> routerProvider;
    public final Provider<BouncerWishSource> dependenciesProvider;
    public final Provider<RoundaboutSlab> roundaboutProvider;
    public final Provider<ProgressLoadingSlab> loadingProvider;
    public final Provider<LoadingComponent> loadingRouterProvider;
    public final Provider<ErrorSlab> errorProvider;
    public final Provider<FallbackSlab> fallbackProvider;
    public final Provider<WebViewFragment> webProvider;
    public final Provider<WrongAccountSlab> errorDialogProvider;
    public final Provider<WaitConnectionSlab> loadingViewProvider;
    public final Provider<AuthReporter> reportersProvider;

    /**
     * The constructor only stores the providers. Nothing is resolved until get(), so creating the
     * factory does not create any of the activity-bound objects.
     */
    public BouncerActivityDependenciesFactory(Provider<Activity> activityProvider, Provider<SlothComponent> slothProvider, Provider<BouncerUi> routerProvider, Provider<BouncerWishSource> dependenciesProvider, Provider<RoundaboutSlab> roundaboutProvider, Provider<ProgressLoadingSlab> loadingProvider, Provider<LoadingComponent> loadingRouterProvider, Provider<ErrorSlab> errorProvider, Provider<FallbackSlab> fallbackProvider, Provider<WebViewFragment> webProvider, Provider<WrongAccountSlab> errorDialogProvider, Provider<WaitConnectionSlab> loadingViewProvider, Provider<AuthReporter> reportersProvider) {
        this.activityProvider = activityProvider;
        this.slothProvider = slothProvider;
        this.routerProvider = routerProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.roundaboutProvider = roundaboutProvider;
        this.loadingProvider = loadingProvider;
        this.loadingRouterProvider = loadingRouterProvider;
        this.errorProvider = errorProvider;
        this.fallbackProvider = fallbackProvider;
        this.webProvider = webProvider;
        this.errorDialogProvider = errorDialogProvider;
        this.loadingViewProvider = loadingViewProvider;
        this.reportersProvider = reportersProvider;
    }

    @Override
    public BouncerStateRenderer get() {
        // A new renderer is built per call and the providers are resolved left to right. A
        // provider that throws stops construction before the later ones are touched. Whether two
        // renderers share, say, one ErrorSlab depends on that provider's scope, not on this
        // factory.
        return new BouncerStateRenderer(this.activityProvider.get(), this.slothProvider.get(), this.routerProvider.get(), this.dependenciesProvider.get(), this.roundaboutProvider.get(), this.loadingProvider.get(), this.loadingRouterProvider.get(), this.errorProvider.get(), this.fallbackProvider.get(), this.webProvider.get(), this.errorDialogProvider.get(), this.loadingViewProvider.get(), this.reportersProvider.get());
    }
}
