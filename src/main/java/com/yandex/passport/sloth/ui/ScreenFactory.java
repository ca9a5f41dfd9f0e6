/*
 * Assembles a Screen from eleven injected suppliers and holds no state beyond them. Each get()
 * resolves every provider once and hands the results to the Screen constructor positionally, so
 * the provider fields and constructor arguments must stay aligned one to one. Whether the returned
 * parts are shared with other objects is decided by the providers passed in, as SlothComponentImpl
 * does by wrapping some of them in DoubleCheck.
 */
package com.yandex.passport.sloth.ui;

import android.app.Activity;
import com.yandex.passport.sloth.ui.dependencies.ActivityAttacher;
import com.yandex.passport.sloth.ui.dependencies.OrientationLocker;
import com.yandex.passport.sloth.ui.string.ResourceProvider;
import com.yandex.passport.sloth.ui.webview.WebViewDependencies;
import com.yandex.passport.sloth.ui.webview.WebViewRenderer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<Screen> {
    public final Provider<Activity> activity;
    public final Provider<SlothUiController> viewState;
    public final Provider<SlothJsApi> jsApi;
    public final Provider<ResourceProvider> resources;
    public final Provider<OrientationLocker> dependencyB;
    public final Provider<WishReportingHandler> interactor;
    public final Provider<ActivityAttacher> dependencyA;
    public final Provider<WebViewDependencies> webView;
    public final Provider<WebViewRenderer> webViewRenderer;
    public final Provider<SlothReporter> store;
    public final Provider<EventSource> navigator;

    /**
     * SlothComponentImpl passes providers in this exact order; since every parameter has a
     * distinct type, a reordering on either side fails to compile instead of wiring the wrong
     * supplier.
     */
    public ScreenFactory(Provider<Activity> activity, Provider<SlothUiController> viewState, Provider<SlothJsApi> jsApi, Provider<ResourceProvider> resources, Provider<OrientationLocker> dependencyB, Provider<WishReportingHandler> interactor, Provider<ActivityAttacher> dependencyA, Provider<WebViewDependencies> webView, Provider<WebViewRenderer> webViewRenderer, Provider<SlothReporter> store, Provider<EventSource> navigator) {
        this.activity = activity;
        this.viewState = viewState;
        this.jsApi = jsApi;
        this.resources = resources;
        this.dependencyB = dependencyB;
        this.interactor = interactor;
        this.dependencyA = dependencyA;
        this.webView = webView;
        this.webViewRenderer = webViewRenderer;
        this.store = store;
        this.navigator = navigator;
    }

    @Override
    public Screen get() {
        // Providers are called left to right; under SlothComponentImpl the controller, wish
        // handler and reporter obtained here are the same cached instances its other factories
        // receive.
        return new Screen(this.activity.get(), this.viewState.get(), this.jsApi.get(), this.resources.get(), this.dependencyB.get(), this.interactor.get(), this.dependencyA.get(), this.webView.get(), this.webViewRenderer.get(), this.store.get(), this.navigator.get());
    }
}
