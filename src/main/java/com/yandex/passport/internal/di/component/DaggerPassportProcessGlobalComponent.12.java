package com.yandex.passport.internal.di.component;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Holds the process-wide graph. The bouncer subgraph below reads its global bindings from the
 * passportProcessGlobalComponentImpl field.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Activity-level graph for the bouncer screen. Bindings wrapped in DoubleCheck yield one
     * instance per component instance, while the bare factories yield a new instance on every
     * get().
     */
    public static final class BouncerActivityComponentImpl implements com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent {
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialog> accountDeleteDialogProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab> accountSlabProvider;

        private Provider<com.yandex.passport.internal.ui.ActivityOrientationController> activityOrientationControllerProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab> addNewSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer> bouncerActivityRendererProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerActivityUi> bouncerActivityUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothSlab> bouncerSlothSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothWishConsumer> bouncerSlothWishConsumerProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab> childSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.CustomLogoSlab> customLogoSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabDetailsUi> errorSlabDetailsUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabMessageUi> errorSlabMessageUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlab> errorSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi> errorSlabUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab> fallbackSlabProvider;

        private Provider<Activity> getActivityProvider;

        private Provider<BouncerActivity> getBouncerActivityProvider;

        private Provider<ComponentActivity> getComponentActivityProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab> loadingSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingUi> loadingUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundSlab> loadingWithBackgroundSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundUi> loadingWithBackgroundUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlab> phonishSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing> roundaboutAccountProcessingProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter> roundaboutAdapterProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi> roundaboutBottomsheetUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenUi> roundaboutFullscreenUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerSlab> roundaboutInnerSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerUi> roundaboutInnerUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab> roundaboutSlabProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl> slothDebugInformationDelegateImplProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus> slothNetworkStatusProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.SlothOrientationLockerImpl> slothOrientationLockerImplProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl> slothStringRepositoryImplProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory> slothUiDependenciesFactoryProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab> waitConnectionSlabProvider;

        private Provider<com.yandex.passport.internal.ui.common.web.WebUrlChecker> webUrlCheckerProvider;

        private Provider<com.yandex.passport.internal.ui.common.web.WebViewController> webViewControllerProvider;

        private Provider<com.yandex.passport.internal.ui.common.web.WebViewSlab> webViewSlabProvider;

        private Provider<com.yandex.passport.internal.ui.common.web.WebViewUi> webViewUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.WhiteLabelLogoSlab> whiteLabelLogoSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab> wrongAccountSlabProvider;

        // Builds the providers of the bouncer graph; scoped bindings are wrapped in DoubleCheck.
        private void initialize(final com.yandex.passport.internal.ui.bouncer.BouncerActivityModule bouncerModule) {
            // Order matters here: each factory captures the provider fields as they stand when it
            // is built, so a field must be assigned before any later line passes it on. Moving a
            // line above the one that assigns its dependency would hand that factory a null
            // provider.
            this.getComponentActivityProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.BouncerActivityModule_GetComponentActivityFactory(bouncerModule));
            this.bouncerWishSourceProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.BouncerWishSource_Factory(getComponentActivityProvider));
            this.getActivityProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.BouncerActivityModule_GetActivityFactory(bouncerModule));
            // A single static instance is passed by value rather than as a provider, so every
            // string repository built below wraps the same holder.
            com.yandex.passport.internal.ui.StringRepositoryHolder stringRepositoryHolder =
                    com.yandex.passport.internal.ui.StringRepositoryHolder.InstanceHolder.INSTANCE;
            this.slothStringRepositoryImplProvider =
                    new com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl_Factory(stringRepositoryHolder);
            // One orientation controller per component. The sloth orientation locker, the error
            // slab and the web view slab all go through this provider, so they act on the same
            // controller.
            this.activityOrientationControllerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.ActivityOrientationController_Factory(getActivityProvider));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.sloth.SlothOrientationLockerImpl_Factory(activityOrientationControllerProvider));
            this.slothDebugInformationDelegateImplProvider =
                    new com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl_Factory(
                            passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider);
            // Not wrapped, so the sloth UI dependencies factory and the wait-connection slab each
            // get their own network status instance rather than a shared one.
            this.slothNetworkStatusProvider = new com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus_Factory(
                    getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider);
            // This provider is not wrapped, and neither are several of its inputs, so each get()
            // assembles a fresh dependency set. The bouncer sloth slab is wrapped, though, so in
            // practice it asks for this only once.
            this.slothUiDependenciesFactoryProvider = com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory_Factory.create(
                    getActivityProvider,
                    slothStringRepositoryImplProvider,
                    passportProcessGlobalComponentImpl.provideCoroutineScopesProvider,
                    slothOrientationLockerImplProvider,
                    slothDebugInformationDelegateImplProvider,
                    slothNetworkStatusProvider
            );
            this.bouncerSlothWishConsumerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothWishConsumer_Factory(getActivityProvider, bouncerWishSourceProvider)
            );
            this.bouncerSlothSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothSlab_Factory(
                            slothUiDependenciesFactoryProvider, bouncerSlothWishConsumerProvider
                    ));
            // The component, plain and bouncer activity each come from their own module method and
            // are memoized separately, so each module method runs at most once per component.
            this.getBouncerActivityProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.BouncerActivityModule_GetBouncerActivityFactory(bouncerModule));
            this.bouncerActivityUiProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.BouncerActivityUi_Factory(getBouncerActivityProvider));
            this.addNewSlabProvider =
                    new com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab_Factory(getActivityProvider,
                            bouncerWishSourceProvider);
            // Wrapped so the phonish and account slabs built below both receive the same delete
            // dialog instance within this component, even though each of those slabs is rebuilt on
            // every request.
            this.accountDeleteDialogProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialog_Factory(
                            getActivityProvider,
                            bouncerWishSourceProvider
                    ));

            this.phonishSlabProvider =
                    new com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlab_Factory(
                            getActivityProvider, bouncerWishSourceProvider, accountDeleteDialogProvider
                    );
            this.accountSlabProvider =
                    new com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab_Factory(
                            getActivityProvider, bouncerWishSourceProvider, accountDeleteDialogProvider
                    );
            this.childSlabProvider =
                    new com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab_Factory(getActivityProvider,
                            bouncerWishSourceProvider);

            // The four item slab providers given to the adapter are not wrapped in DoubleCheck, so
            // each get() on them builds a new slab. The adapter itself is wrapped, so the inner UI
            // and the account processing share one adapter.
            this.roundaboutAdapterProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter_Factory(
                            addNewSlabProvider,
                            phonishSlabProvider,
                            accountSlabProvider,
                            childSlabProvider
                    ));

            this.roundaboutInnerUiProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerUi_Factory(getActivityProvider,
                            roundaboutAdapterProvider)
            );
            this.whiteLabelLogoSlabProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.WhiteLabelLogoSlab_Factory(getActivityProvider));
            this.yandexLogoSlabProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.YandexLogoSlab_Factory(
                            getActivityProvider,
                            passportProcessGlobalComponentImpl.bindUiLanguageProvider));
            this.customLogoSlabProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.CustomLogoSlab_Factory(getActivityProvider));
            this.roundaboutInnerSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerSlab_Factory(
                            roundaboutInnerUiProvider, bouncerWishSourceProvider, whiteLabelLogoSlabProvider, yandexLogoSlabProvider, customLogoSlabProvider
                    ));
            this.roundaboutFullscreenUiProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenUi_Factory(getActivityProvider));
            this.roundaboutBottomsheetUiProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi_Factory(getActivityProvider));
            this.roundaboutAccountProcessingProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing_Factory(
                            passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, roundaboutAdapterProvider,
                            passportProcessGlobalComponentImpl.bouncerReporterProvider
                    ));
            this.roundaboutSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab_Factory(
                            getBouncerActivityProvider, roundaboutInnerSlabProvider, roundaboutFullscreenUiProvider, roundaboutBottomsheetUiProvider, roundaboutAccountProcessingProvider, bouncerWishSourceProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider
                    ));
            // Shared by the loading slab and the wait-connection slab, which therefore draw into
            // the same loading UI.
            this.loadingUiProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.loading.LoadingUi_Factory(getActivityProvider)
            );
            this.loadingSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab_Factory(
                            loadingUiProvider,
                            bouncerWishSourceProvider));

            this.loadingWithBackgroundUiProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundUi_Factory(getActivityProvider)
            );

            this.loadingWithBackgroundSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundSlab_Factory(
                    loadingWithBackgroundUiProvider, bouncerWishSourceProvider
            ));
            // These two are unscoped because they are only read through the single error slab UI
            // instance below.
            this.errorSlabDetailsUiProvider = new com.yandex.passport.internal.ui.bouncer.error.ErrorSlabDetailsUi_Factory(getActivityProvider);
            this.errorSlabMessageUiProvider = new com.yandex.passport.internal.ui.bouncer.error.ErrorSlabMessageUi_Factory(getActivityProvider);
            // The error slab and the wrong-account slab both take this provider, so they render
            // into the same UI instance. Its details and message parts are unscoped, but they are
            // only pulled when this single instance is first created.
            this.errorSlabUiProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi_Factory(getActivityProvider, errorSlabDetailsUiProvider,
                            errorSlabMessageUiProvider));

            this.errorSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.error.ErrorSlab_Factory(
                            errorSlabUiProvider, bouncerWishSourceProvider, passportProcessGlobalComponentImpl.bindApplicationDetailsProvider, passportProcessGlobalComponentImpl.provideAnalyticalIdentifiersProvider, passportProcessGlobalComponentImpl.provideClipboardControllerProvider, activityOrientationControllerProvider
                    )
            );

            this.fallbackSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab_Factory(
                            getBouncerActivityProvider, bouncerWishSourceProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider));
            // One web view UI is shared by the web view controller and the web view slab, so the
            // controller drives the same view the slab shows.
            this.webViewUiProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.common.web.WebViewUi_Factory(getActivityProvider)
            );
            this.webViewControllerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.common.web.WebViewController_Factory(webViewUiProvider)
            );

            // Unscoped, so each get() creates a new URL checker around the global EULA support
            // binding.
            this.webUrlCheckerProvider =
                    new com.yandex.passport.internal.ui.common.web.WebUrlChecker_Factory(passportProcessGlobalComponentImpl.slothEulaSupportProvider);
            this.webViewSlabProvider = DoubleCheck.provider(
                    com.yandex.passport.internal.ui.common.web.WebViewSlab_Factory.create(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider)
            );
            this.wrongAccountSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab_Factory(errorSlabUiProvider, bouncerWishSourceProvider));
            this.waitConnectionSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab_Factory(loadingUiProvider,
                    bouncerWishSourceProvider, slothNetworkStatusProvider));

            // This is the root of the bouncer graph and takes every slab. Because DoubleCheck
            // creates lazily on the first get(), nothing above is constructed until this renderer,
            // or another scoped binding, is first requested.
            this.bouncerActivityRendererProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer_Factory(getActivityProvider,
                            bouncerSlothSlabProvider,
                            bouncerActivityUiProvider,
                            bouncerWishSourceProvider,
                            roundaboutSlabProvider,
                            loadingSlabProvider,
                            loadingWithBackgroundSlabProvider,
                            errorSlabProvider,
                            fallbackSlabProvider,
                            webViewSlabProvider,
                            wrongAccountSlabProvider,
                            waitConnectionSlabProvider,
                            passportProcessGlobalComponentImpl.bouncerReporterProvider));
        }
    }
}
