/*
 * Wires the UI object graph for one SlothDependencies instance and exposes it through getScreen().
 * The constructor builds a chain of providers: some read values straight from SlothDependencies,
 * others are factories fed by earlier providers, and the shared ones are wrapped in DoubleCheck so
 * each is created once per component. Nothing is instantiated until getScreen() is first called,
 * which then resolves the whole graph and returns the same Screen on later calls.
 */
package com.yandex.passport.sloth.ui;

import android.app.Activity;
import com.yandex.passport.sloth.ui.dependencies.ActivityAttacher;
import com.yandex.passport.sloth.ui.dependencies.ActivityProvider;
import com.yandex.passport.sloth.ui.dependencies.DependencyAProvider;
import com.yandex.passport.sloth.ui.dependencies.DependencyBProvider;
import com.yandex.passport.sloth.ui.dependencies.JsDependencyProvider;
import com.yandex.passport.sloth.ui.dependencies.NavigatorProvider;
import com.yandex.passport.sloth.ui.dependencies.OrientationLocker;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;
import com.yandex.passport.sloth.ui.dependencies.StringRepositoryProvider;
import com.yandex.passport.sloth.ui.dependencies.WishConsumer;
import com.yandex.passport.sloth.ui.string.ResourceProvider;
import com.yandex.passport.sloth.ui.webview.WebViewControllerFactory;
import com.yandex.passport.sloth.ui.webview.WebViewControllerModule;
import com.yandex.passport.sloth.ui.webview.WebViewDependencies;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SlothComponentImpl implements SlothUiCallbacks {

    public Provider<ActivityAttacher> activityAttacherProvider;

    public Provider<Activity> activityProvider;

    public Provider<OrientationLocker> orientationLockerProvider;

    public Provider<ResourceProvider> resourceProvider;

    public Provider<WishConsumer> wishConsumerProvider;

    public Provider<SlothUi> slothUiProvider;

    public Provider<SlothUiController> slothUiControllerProvider;

    public Provider<WishReportingHandler> wishReportingHandlerProvider;

    public Provider<WebViewDependencies> webViewDependenciesProvider;

    public Provider<EventSource> eventSourceProvider;

    public Provider<SlothReporter> slothReporterProvider;

    public Provider<Screen> screenProvider;

    /**
     * Order matters: each factory receives provider fields by value, so a field must be assigned
     * before any line that passes it on; moving a line up would hand a factory null and fail only
     * when get() runs.
     */
    private SlothComponentImpl(SlothDependencies slothDependencies) {
        this.activityProvider = new ActivityProvider(slothDependencies);
        this.resourceProvider = new StringRepositoryProvider(slothDependencies);
        this.slothUiProvider = DoubleCheck.provider(new PresenterFactory(this.activityProvider, this.resourceProvider));
        // StoreFactory makes a new SlothReporter per get(), so wrapping it here gives this
        // component one reporter, shared by the controller, wish handler, web-view dependencies
        // and screen, while separate components get separate reporters.
        this.slothReporterProvider = DoubleCheck.provider(StoreFactory.Holder.INSTANCE);
        this.slothUiControllerProvider = DoubleCheck.provider(new ViewStateFactory(this.slothUiProvider, this.resourceProvider, this.slothReporterProvider));
        // Unwrapped providers read SlothDependencies on every call and throw NullPointerException
        // if the field they read is null.
        this.orientationLockerProvider = new DependencyBProvider(slothDependencies);
        this.wishConsumerProvider = new JsDependencyProvider(slothDependencies);
        this.wishReportingHandlerProvider = DoubleCheck.provider(new InteractorFactory(this.wishConsumerProvider, this.slothReporterProvider));
        this.activityAttacherProvider = new DependencyAProvider(slothDependencies);
        // Not wrapped in DoubleCheck, so no caching happens here; the controller, wish handler and
        // reporter it receives are still the cached instances.
        this.webViewDependenciesProvider = new WebViewControllerFactory(this.slothUiControllerProvider, this.wishReportingHandlerProvider, this.slothReporterProvider);
        this.eventSourceProvider = new NavigatorProvider(slothDependencies);
        ScreenFactory screenFactory = new ScreenFactory(this.activityProvider, this.slothUiControllerProvider, JsApiFactory.Holder.INSTANCE, this.resourceProvider, this.orientationLockerProvider, this.wishReportingHandlerProvider, this.activityAttacherProvider, this.webViewDependenciesProvider, WebViewControllerModule.InstanceHolder.INSTANCE, this.slothReporterProvider, this.eventSourceProvider);
        // Caching the screen means everything beneath it is resolved once, on the first
        // getScreen() call.
        this.screenProvider = DoubleCheck.provider(screenFactory);
    }

    /**
     * The marker is ignored; SlothComponentBuilder reaches the private constructor through this
     * overload, passing null.
     */
    public SlothComponentImpl(SlothDependencies slothDependencies, UiMarker marker) {
        this(slothDependencies);
    }

    @Override
    public Screen getScreen() {
        return this.screenProvider.get();
    }
}
