package com.yandex.passport.internal.di.component;

import android.app.Activity;
import com.yandex.passport.internal.ui.ActivityOrientationControllerImpl;
import com.yandex.passport.internal.ui.OrientationLock;
import com.yandex.passport.internal.ui.StringRepositoryHolder;
import com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver;
import com.yandex.passport.internal.ui.bouncer.model.BouncerCoroutineModelFactory;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerReducer;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper;
import com.yandex.passport.internal.ui.bouncer.model.HasBouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.Middleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.MiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.QueryMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectChildMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothDependencies;
import com.yandex.passport.internal.ui.sloth.ActivityWishHandler;
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate;
import com.yandex.passport.internal.ui.sloth.OrientationLocker;
import com.yandex.passport.internal.ui.sloth.SlabProvider;
import com.yandex.passport.internal.ui.sloth.SlabView;
import com.yandex.passport.internal.ui.sloth.SlothActivityFactory;
import com.yandex.passport.internal.ui.sloth.SlothComponent;
import com.yandex.passport.internal.ui.sloth.SlothDataFactory;
import com.yandex.passport.internal.ui.sloth.SlothOrientationLockerFactory;
import com.yandex.passport.internal.ui.sloth.SlothPresenterFactory;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.internal.ui.sloth.SlothUiDependencies;
import com.yandex.passport.internal.ui.sloth.SlothUtilFactory;
import com.yandex.passport.internal.ui.sloth.SlothViewFactory;
import com.yandex.passport.internal.ui.sloth.SlothViewModelFactory;
import com.yandex.passport.internal.ui.sloth.SlothWrapperFactory;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivityFactory;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothModule;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkActivityFactory;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkDataFactory;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkModule;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkPresenterFactory;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlab;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkWrapperFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardActivityFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardDataFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardModule;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlabFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothComponent;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothSlab;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothView;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardViewFactory;
import com.yandex.passport.internal.usecase.BouncerActor;
import com.yandex.passport.internal.usecase.LoadChildrenUseCase;
import com.yandex.passport.sloth.data.SlothParams;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Holds the per-screen subcomponents that share the process-wide graph. Each one reads the
 * process-level providers from the PassportProcessGlobalComponentImpl it is given and keeps its
 * own scoped instances.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Object graph for one Auth SDK screen. The activity and the params come from the
     * AuthSdkModule, and every DoubleCheck-wrapped object lives exactly as long as this instance.
     */
    public static final class AuthSdkSlothComponentImpl implements com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkComponent {
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private final AuthSdkSlothComponentImpl authSdkSlothComponentImpl = this;

        private Provider<Activity> getActivityProvider;

        private Provider<OrientationLock> activityOrientationControllerProvider;

        private Provider<AuthSdkSlothSlab> authSdkSlothSlabProvider;

        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;

        private Provider<OrientationLocker> slothOrientationLockerImplProvider;

        private Provider<DebugInformationDelegate> slothDebugInformationDelegateImplProvider;

        private Provider<SlothNetworkStatus> slothNetworkStatusProvider;

        private Provider<SlothUiDependencies> slothUiDependenciesFactoryProvider;

        private Provider<ActivityWishHandler> standaloneWishConsumerProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.authsdk.SlothSlabView> authSdkSlothUiProvider;

        private Provider<SlothParams> getParametersProvider;

        /**
         * Private, so only the enclosing class creates it. The parent must be stored before
         * initialize runs, because initialize reads its provider fields.
         */
        private AuthSdkSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                AuthSdkModule authSdkModuleParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

            initialize(authSdkModuleParam);

        }

        /**
         * The raw (Provider) casts fit the factory types to the typed fields, and that is what the
         * unchecked warning is about. Order matters: each field is read by a later line, so moving
         * a line above the one that assigns what it uses would pass in a null provider. No get()
         * is called here. Objects are built lazily on the first getUi() or getParams().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final AuthSdkModule authSdkModuleParam) {
            // Scoped, so the orientation controller, wish consumer and network status all see the
            // same Activity instance.
            this.getActivityProvider = DoubleCheck.provider((Provider) new AuthSdkActivityFactory(authSdkModuleParam));
            // Not wrapped in DoubleCheck, so nothing here caches the result. The same holder
            // INSTANCE is passed in every component.
            this.slothStringRepositoryImplProvider = new SlothViewFactory(StringRepositoryHolder.Holder.INSTANCE);
            this.activityOrientationControllerProvider = DoubleCheck.provider((Provider) new ActivityOrientationControllerImpl(getActivityProvider));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider((Provider) new SlothOrientationLockerFactory(activityOrientationControllerProvider));
            // Unscoped, so each get() goes back to the factory. The debug-info source is the
            // process-wide provider and is shared by all screens.
            this.slothDebugInformationDelegateImplProvider = new SlothUtilFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider);
            this.slothNetworkStatusProvider = new BouncerCoroutineModelFactory(getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider);
            // Needs all five providers above to be assigned already. The coroutine scopes come
            // from the parent rather than from this screen.
            this.slothUiDependenciesFactoryProvider = SlothPresenterFactory.create(getActivityProvider, slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider);
            this.standaloneWishConsumerProvider = DoubleCheck.provider((Provider) new SlothActivityFactory(getActivityProvider));
            // The slab is scoped, so getUi() and anything else that asks for it share one slab
            // with one wish consumer.
            this.authSdkSlothSlabProvider = DoubleCheck.provider((Provider) new AuthSdkPresenterFactory(slothUiDependenciesFactoryProvider, standaloneWishConsumerProvider));
            this.authSdkSlothUiProvider = DoubleCheck.provider((Provider) new AuthSdkWrapperFactory(authSdkSlothSlabProvider));
            // Scoped, so repeated getParams() calls return the same SlothParams for the life of
            // this component.
            this.getParametersProvider = DoubleCheck.provider((Provider) new AuthSdkDataFactory(authSdkModuleParam));

        }

        /**
         * Returns the same view instance on every call for this component, built on first use.
         */
        @Override
        public com.yandex.passport.internal.ui.sloth.authsdk.SlothSlabView getUi() {
            return authSdkSlothUiProvider.get();
        }

        @Override
        public SlothParams getParams() {
            return getParametersProvider.get();
        }
    }

    /**
     * Same wiring as the Auth SDK graph except for the activity, slab, view and params factories,
     * which come from the WebCardModule. A change to the shared steps is needed in all three sloth
     * components.
     */
    public static final class WebCardSlothComponentImpl implements WebCardSlothComponent {
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private final WebCardSlothComponentImpl webCardSlothComponentImpl = this;

        private Provider<Activity> getActivityProvider;

        private Provider<OrientationLock> activityOrientationControllerProvider;

        private Provider<WebCardSlothSlab> webCardSlothSlabProvider;

        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;

        private Provider<OrientationLocker> slothOrientationLockerImplProvider;

        private Provider<DebugInformationDelegate> slothDebugInformationDelegateImplProvider;

        private Provider<SlothNetworkStatus> slothNetworkStatusProvider;

        private Provider<SlothUiDependencies> slothUiDependenciesFactoryProvider;

        private Provider<ActivityWishHandler> standaloneWishConsumerProvider;

        private Provider<WebCardSlothView> webCardSlothUiProvider;

        private Provider<SlothParams> getParametersProvider;

        private WebCardSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                WebCardModule webCardModuleParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

            initialize(webCardModuleParam);

        }

        /**
         * Same ordering rule as the other sloth components: every provider is assigned before it
         * is handed to a later factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final WebCardModule webCardModuleParam) {
            this.getActivityProvider = DoubleCheck.provider((Provider) new WebCardActivityFactory(webCardModuleParam));
            this.slothStringRepositoryImplProvider = new SlothViewFactory(StringRepositoryHolder.Holder.INSTANCE);
            this.activityOrientationControllerProvider = DoubleCheck.provider((Provider) new ActivityOrientationControllerImpl(getActivityProvider));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider((Provider) new SlothOrientationLockerFactory(activityOrientationControllerProvider));
            this.slothDebugInformationDelegateImplProvider = new SlothUtilFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider);
            this.slothNetworkStatusProvider = new BouncerCoroutineModelFactory(getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider);
            this.slothUiDependenciesFactoryProvider = SlothPresenterFactory.create(getActivityProvider, slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider);
            this.standaloneWishConsumerProvider = DoubleCheck.provider((Provider) new SlothActivityFactory(getActivityProvider));
            // Built from the same two shared providers as the other slabs, so orientation locking
            // and wish handling act on this component's Activity.
            this.webCardSlothSlabProvider = DoubleCheck.provider((Provider) new WebCardSlabFactory(slothUiDependenciesFactoryProvider, standaloneWishConsumerProvider));
            // Unlike the other two views, this factory also takes the Activity provider. It reuses
            // the scoped Activity instead of opening a second source for it.
            this.webCardSlothUiProvider = DoubleCheck.provider((Provider) new WebCardViewFactory(getActivityProvider, webCardSlothSlabProvider));
            this.getParametersProvider = DoubleCheck.provider((Provider) new WebCardDataFactory(webCardModuleParam));

        }

        /**
         * Scoped, so every call returns the one view built on first use.
         */
        @Override
        public WebCardSlothView getUi() {
            return webCardSlothUiProvider.get();
        }

        @Override
        public SlothParams getParams() {
            return getParametersProvider.get();
        }
    }

    /**
     * Graph for the standalone sloth screen. The activity and params both come from the
     * StandaloneSlothModule passed to the constructor.
     */
    public static final class StandaloneSlothComponentImpl implements SlothComponent {
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private final StandaloneSlothComponentImpl standaloneSlothComponentImpl = this;

        private Provider<Activity> getActivityProvider;

        private Provider<OrientationLock> activityOrientationControllerProvider;

        private Provider<SlabProvider> standaloneSlothSlabProvider;

        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;

        private Provider<OrientationLocker> slothOrientationLockerImplProvider;

        private Provider<DebugInformationDelegate> slothDebugInformationDelegateImplProvider;

        private Provider<SlothNetworkStatus> slothNetworkStatusProvider;

        private Provider<SlothUiDependencies> slothUiDependenciesFactoryProvider;

        private Provider<ActivityWishHandler> standaloneWishConsumerProvider;

        private Provider<SlabView> standaloneSlothUiProvider;

        private Provider<SlothParams> getParametersProvider;

        private StandaloneSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                StandaloneSlothModule standaloneSlothModuleParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

            initialize(standaloneSlothModuleParam);

        }

        /**
         * Same ordering rule as the other sloth components. Only the activity, slab, view and
         * params factories differ here.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final StandaloneSlothModule standaloneSlothModuleParam) {
            this.getActivityProvider = DoubleCheck.provider((Provider) new StandaloneSlothActivityFactory(standaloneSlothModuleParam));
            this.slothStringRepositoryImplProvider = new SlothViewFactory(StringRepositoryHolder.Holder.INSTANCE);
            this.activityOrientationControllerProvider = DoubleCheck.provider((Provider) new ActivityOrientationControllerImpl(getActivityProvider));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider((Provider) new SlothOrientationLockerFactory(activityOrientationControllerProvider));
            this.slothDebugInformationDelegateImplProvider = new SlothUtilFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider);
            this.slothNetworkStatusProvider = new BouncerCoroutineModelFactory(getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider);
            this.slothUiDependenciesFactoryProvider = SlothPresenterFactory.create(getActivityProvider, slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider);
            this.standaloneWishConsumerProvider = DoubleCheck.provider((Provider) new SlothActivityFactory(getActivityProvider));
            // The slab is exposed as SlabProvider here, and the view provider below wraps this
            // scoped slab.
            this.standaloneSlothSlabProvider = DoubleCheck.provider((Provider) new SlothWrapperFactory(slothUiDependenciesFactoryProvider, standaloneWishConsumerProvider));
            this.standaloneSlothUiProvider = DoubleCheck.provider((Provider) new SlothViewModelFactory(standaloneSlothSlabProvider));
            // Scoped, so getParams() returns the same SlothParams on every call.
            this.getParametersProvider = DoubleCheck.provider((Provider) new SlothDataFactory(standaloneSlothModuleParam));

        }

        /**
         * Same instance on every call, built on first use from the scoped slab.
         */
        @Override
        public SlabView getUi() {
            return standaloneSlothUiProvider.get();
        }

        @Override
        public SlothParams getParams() {
            return getParametersProvider.get();
        }
    }

    /**
     * Provider fields for the bouncer model and the middlewares around it. There is one field per
     * middleware, actor, use case, reducer and saver, and each field is typed by what the bouncer
     * code asks for.
     */
    public static final class BouncerModelComponentImpl implements HasBouncerModel {
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private final BouncerModelComponentImpl bouncerModelComponentImpl = this;

        private Provider<SlothDependencies> slothSessionFactoryProvider;

        private Provider<BouncerWishMapper> bouncerWishMapperProvider;

        private Provider<BouncerEventReporter> bouncerEventsProvider;

        private Provider<LoadAccountsMiddleware> loadAccountsMiddlewareProvider;

        private Provider<GetClientTokenMiddleware> getClientTokenActorProvider;

        private Provider<FinishRegistrationMiddleware> finishRegistrationActorProvider;

        private Provider<LoadChildrenUseCase> getChildrenInfoUseCaseProvider;

        private Provider<StartSlothMiddleware> startSlothMiddlewareProvider;

        /**
         * Typed as the plain Middleware interface rather than as a concrete middleware class.
         */
        private Provider<Middleware> restartActorProvider;

        private Provider<VerifyResultActor> verifyResultActorProvider;

        private Provider<ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider;

        private Provider<SelectChildMiddleware> selectChildMiddlewareProvider;

        private Provider<DeleteAccountMiddleware> deleteAccountActorProvider;

        private Provider<ProcessEventMiddleware> processEventActorProvider;

        private Provider<SortAccountsMiddleware> sortAccountsMiddlewareProvider;

        private Provider<BouncerActor> accountSortUseCaseProvider;

        /**
         * The collected middlewares set is held as its own provider, separate from the individual
         * middleware fields.
         */
        private Provider<BouncerMiddlewares> bouncerMiddlewaresProvider;

        private Provider<ChallengeFinishMiddleware> challengeFinishMiddlewareProvider;

        private Provider<ChallengeMiddleware> challengeStartMiddlewareProvider;

        private Provider<AccountMiddleware> routeActorProvider;

        private Provider<SelectAccountMiddleware> selectAccountMiddlewareProvider;

        private Provider<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;

        private Provider<ShowMansionMiddleware> showMansionMiddlewareProvider;

        /**
         * Typed as MiddlewareProvider, the form in which the actors are handed on.
         */
        private Provider<MiddlewareProvider> bouncerActorsProvider;

        private Provider<BouncerReducer> bouncerReducerProvider;

        /**
         * The bouncer model itself, alongside the reducer that sits above it.
         */
        private Provider<BouncerModel> bouncerModelProvider;

        private Provider<AdditionalInfoSaver> additionalInfoSaverProvider;

        private Provider<QueryMiddleware> setCurrentAccountMiddlewareProvider;
    }
}
