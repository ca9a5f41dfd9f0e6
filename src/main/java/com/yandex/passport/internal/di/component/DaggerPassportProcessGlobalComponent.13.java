package com.yandex.passport.internal.di.component;
import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.ui.bind_phone.phone_number.PhoneNumberViewModel;
import com.yandex.passport.internal.ui.bind_phone.sms.SmsViewModel;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerArguments;
import com.yandex.passport.internal.ui.bouncer.BouncerStateRenderer;
import com.yandex.passport.internal.ui.bouncer.BouncerUi;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikDesignProvider;
import com.yandex.passport.internal.ui.domik.DomikInteractorFactory;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.DomikViewModelFactory;
import com.yandex.passport.internal.ui.domik.ExperimentsFactory;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundViewModel;
import com.yandex.passport.internal.ui.domik.call.CallConfirmViewModel;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginViewModel;
import com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.di.AccountStorageFactory;
import com.yandex.passport.internal.ui.domik.di.CommonViewModelFactory;
import com.yandex.passport.internal.ui.domik.di.DomikComponent;
import com.yandex.passport.internal.ui.domik.di.DomikDependencies;
import com.yandex.passport.internal.ui.domik.di.ExperimentsConfigFactory;
import com.yandex.passport.internal.ui.domik.di.LiteRegViewModelFactory;
import com.yandex.passport.internal.ui.domik.di.PassportPropertiesFactory;
import com.yandex.passport.internal.ui.domik.di.SocialViewModelFactory;
import com.yandex.passport.internal.ui.domik.extaction.ExternalActionViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierSmartLockViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;
import com.yandex.passport.internal.ui.domik.lite.LiteViewModel;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;
import com.yandex.passport.internal.ui.domik.litereg.choosepassword.LiteRegChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.litereg.phone.LiteRegPhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsViewModel;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameViewModel;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsViewModel;

/**
 * Holds the component implementations for the process-wide graph. Each nested component keeps a
 * reference to the parent PassportProcessGlobalComponentImpl and reads its providers directly, so
 * a nested component can only be built from an existing parent.
 */
public final class DaggerPassportProcessGlobalComponent {
    /**
     * Per-activity graph for the bouncer screen. The three getters return whatever the
     * corresponding provider yields, so calling them before the constructor has run initialize
     * would fail with a NullPointerException.
     */
    public static final class BouncerActivityComponentImpl
            implements BouncerActivityComponent {

        private final PassportProcessGlobalComponentImpl
                passportProcessGlobalComponentImpl;

        /**
         * Assigned in initialize, not at declaration. Until then this field is null.
         */
        private javax.inject.Provider<BouncerUi> bouncerActivityUiProvider;

        private javax.inject.Provider<BouncerStateRenderer>
                bouncerActivityRendererProvider;

        private javax.inject.Provider<BouncerWishSource>
                bouncerWishSourceProvider;

        /**
         * Every call delegates to the provider. Whether the same BouncerUi comes back each time
         * depends on how the provider was built in initialize.
         */
        @Override
        public BouncerUi getUi() {
            return this.bouncerActivityUiProvider.get();
        }

        @Override
        public BouncerWishSource getWishSource() {
            return this.bouncerWishSourceProvider.get();
        }

        @Override
        public BouncerStateRenderer getRenderer() {
            return this.bouncerActivityRendererProvider.get();
        }

        /**
         * The parent reference is assigned before initialize runs. Providers built there may then
         * refer to the parent component's providers without seeing a null field.
         */
        private BouncerActivityComponentImpl(
                PassportProcessGlobalComponentImpl
                        passportProcessGlobalComponentImpl,

                BouncerArguments bouncerArguments) {
            this.passportProcessGlobalComponentImpl =
                    passportProcessGlobalComponentImpl;
            initialize(bouncerArguments);

        }
    }

    /**
     * Graph for one authorization flow built from DomikDependencies. Scoped objects such as the
     * routers live exactly as long as this instance. Two DomikComponentImpl instances never share
     * them.
     */
    public static final class DomikComponentImpl implements DomikComponent {

        private final PassportProcessGlobalComponentImpl
                passportProcessGlobalComponentImpl;

        private final DomikComponentImpl domikComponentImpl = this;

        /**
         * These provider fields stay null until initialize assigns them. Every getter and factory
         * method below assumes initialize has already run.
         */
        private javax.inject.Provider<CommonViewModel> getCommonViewModelProvider;

        private javax.inject.Provider<PassportProperties>
                getLoginPropertiesProvider;

        private javax.inject.Provider<AccountList> getMasterAccountsProvider;

        private javax.inject.Provider<DomikRouter> domikRouterProvider;

        private javax.inject.Provider<SocialRegRouter>
                provideSocialRegRouterProvider;

        private javax.inject.Provider<RegRouter> regRouterProvider;

        private javax.inject.Provider<ExperimentsConfig>
                getFrozenExperimentsProvider;

        private javax.inject.Provider<DomikDesignProvider>
                domikDesignProvider;

        private javax.inject.Provider<AuthRouter> authRouterProvider;

        private javax.inject.Provider<LiteRegFlow> provideLiteRegRouterProvider;

        /**
         * The order of assignments matters. Each factory receives the provider fields by value
         * when it is constructed. A field read before it is assigned would be captured as null,
         * and the first get() on the dependent provider would fail. For example,
         * domikRouterProvider must be set before the social and lite-reg factories, and
         * getCommonViewModelProvider before all of its users.
         */
        private void initialize(
                final DomikDependencies dependencies) {
            // DoubleCheck.provider caches the first successful result. Every later get() on this
            // component returns the same CommonViewModel. If the factory throws, nothing is cached
            // and the next get() tries again.
            this.getCommonViewModelProvider =
                    (dagger.internal.DoubleCheck.provider(
                            new CommonViewModelFactory(dependencies)));
            this.getLoginPropertiesProvider =
                    (dagger.internal.DoubleCheck.provider(
                            new PassportPropertiesFactory(dependencies)));
            this.getMasterAccountsProvider =
                    (dagger.internal.DoubleCheck.provider(
                            new AccountStorageFactory(dependencies)));
            // Takes eight providers: five from the parent component and three from this one. The
            // parent's providers are shared across the process, while the other three are scoped
            // to this component. The router itself is created lazily on the first get().
            this.domikRouterProvider =
                    (dagger.internal.DoubleCheck
                            .provider(new DomikRouterFactory(
                                    this.passportProcessGlobalComponentImpl
                                            .setApplicationContextProvider,
                                    this.getCommonViewModelProvider,
                                    this.passportProcessGlobalComponentImpl
                                            .flagRepositoryProvider,
                                    this.getLoginPropertiesProvider,
                                    this.passportProcessGlobalComponentImpl
                                            .domikStatefulReporterProvider,
                                    this.getMasterAccountsProvider,
                                    this.passportProcessGlobalComponentImpl
                                            .provideEventReporterProvider,
                                    this.passportProcessGlobalComponentImpl
                                            .contextUtilsProvider)));
            // Needs the scoped domikRouterProvider. The social router and every view model built
            // here therefore see the same DomikRouter instance.
            this.provideSocialRegRouterProvider =
                    (dagger.internal.DoubleCheck.provider(
                            new SocialViewModelFactory(dependencies,
                                    this.getCommonViewModelProvider,
                                    this.passportProcessGlobalComponentImpl
                                            .flagRepositoryProvider,
                                    this.domikRouterProvider)));
            this.regRouterProvider =
                    (dagger.internal.DoubleCheck
                            .provider(new DomikInteractorFactory(
                                    this.getCommonViewModelProvider,
                                    this.passportProcessGlobalComponentImpl
                                            .flagRepositoryProvider)));
            // Must be assigned before domikDesignProvider below, which wraps this provider.
            this.getFrozenExperimentsProvider =
                    (dagger.internal.DoubleCheck.provider(
                            new ExperimentsConfigFactory(dependencies)));
            // The design provider is derived from the frozen experiments of this component.
            // Because both are cached, the design stays fixed for the life of the component even
            // if the experiments change elsewhere.
            this.domikDesignProvider = (dagger.internal.DoubleCheck.provider(
                    new ExperimentsFactory(getFrozenExperimentsProvider)));
            // AuthRouter depends only on the shared CommonViewModel, so it routes against the same
            // state as the other routers here.
            this.authRouterProvider = (dagger.internal.DoubleCheck
                    .provider(new DomikViewModelFactory(
                            this.getCommonViewModelProvider)));
            // Same capture rule as the social router: domikRouterProvider and
            // getCommonViewModelProvider must already be non-null here.
            this.provideLiteRegRouterProvider =
                    (dagger.internal.DoubleCheck.provider(
                            new LiteRegViewModelFactory(dependencies,
                                    this.getCommonViewModelProvider,
                                    this.domikRouterProvider,
                                    this.passportProcessGlobalComponentImpl
                                            .flagRepositoryProvider)));
        }

        /**
         * Not part of the DomikComponent interface. It returns the same cached PassportProperties
         * instance on every call.
         */
        public PassportProperties getLoginProperties() {
            return this.getLoginPropertiesProvider.get();
        }

        /**
         * The router getters below return the per-component cached instances. Repeated calls yield
         * the same object.
         */
        @Override
        public DomikRouter getDomikRouter() {
            return this.domikRouterProvider.get();
        }

        @Override
        public RegRouter getRegRouter() {
            return this.regRouterProvider.get();
        }

        @Override
        public SocialRegRouter getSocialRegRouter() {
            return this.provideSocialRegRouterProvider.get();
        }

        @Override
        public ExperimentsConfig getFrozenExperiments() {
            return this.getFrozenExperimentsProvider.get();
        }

        @Override
        public DomikDesignProvider getDomikDesignProvider() {
            return this.domikDesignProvider.get();
        }

        /**
         * The view model factory methods build a new view model on every call. Only the routers
         * and other values taken from the cached providers of this component are shared between
         * those view models.
         */
        @Override
        public CallConfirmViewModel newCallConfirmViewModel() {
            return new CallConfirmViewModel(
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider
                            .get(),
                    this.domikRouterProvider.get(),
                    this.regRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider
                            .get());
        }

        @Override
        public AccountNotFoundViewModel newAccountNotFoundViewModel() {
            return new AccountNotFoundViewModel(
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get(),
                    this.regRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider
                            .get());
        }

        @Override
        public SmsViewModel newBindPhoneSmsViewModel() {
            return new SmsViewModel(this.passportProcessGlobalComponentImpl
                    .bindPhoneHelperProvider.get(),
                    this.domikRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }

        /**
         * Arguments are passed by position. Their order has to follow the IdentifierViewModel
         * constructor. setProperties is passed as a plain value rather than fetched through a
         * provider. requestSmsUseCaseProvider and requestSmsUseCaseProvider2 are separate parent
         * providers, both passed here.
         */
        @Override
        public IdentifierViewModel newIdentifierViewModel() {
            return new IdentifierViewModel(
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.provideEventReporterProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.provideBackendClientChooserProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.flagRepositoryProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.contextUtilsProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl
                            .provideAnalyticsHelperProvider.get(),
                    this.passportProcessGlobalComponentImpl.setProperties,
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get(),
                    this.domikRouterProvider.get(),
                    this.regRouterProvider.get(),
                    this.authRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.authByCookieUseCaseProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.requestSmsUseCaseProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2
                            .get(),
                    this.passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider
                            .get());
        }

        @Override
        public ChooseLoginViewModel newChooseLoginViewModel() {
            return new ChooseLoginViewModel(
                    this.passportProcessGlobalComponentImpl.provideBackendClientChooserProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.loginValidationRequestProvider
                            .get(),
                    this.regRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }

        @Override
        public PhoneNumberViewModel newBindPhoneNumberViewModel() {
            return new PhoneNumberViewModel(
                    this.passportProcessGlobalComponentImpl.bindPhoneHelperProvider
                            .get(),
                    this.domikRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }

        @Override
        public CaptchaViewModel newCaptchaViewModel() {
            return new CaptchaViewModel(
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.provideImageLoadingClientProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.provideEventReporterProvider
                            .get(),
                    this.domikRouterProvider.get(),
                    this.authRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }

        @Override
        public AuthBySmsViewModel newAuthBySmsViewModel() {
            return new AuthBySmsViewModel(
                    this.passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.domikRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.requestSmsUseCaseProvider
                            .get());
        }

        /**
         * setApplicationContext is passed directly as a value, not through a provider. The
         * lite-reg flow object comes from the scoped provideLiteRegRouterProvider.
         */
        @Override
        public LiteViewModel newLiteAccountPullingViewModel() {
            return new LiteViewModel(
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.provideClockProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.magicLinkStatusRequestProvider
                            .get(),
                    this.provideLiteRegRouterProvider.get(),
                    this.domikRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.setApplicationContext,
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }

        /**
         * Uses requestSmsUseCaseProvider4 from the parent, as newLiteRegSmsViewModel does, rather
         * than the provider used by the identifier and SMS-auth view models.
         */
        @Override
        public LiteRegPhoneNumberViewModel newLiteRegPhoneNumberViewModel() {
            return new LiteRegPhoneNumberViewModel(
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.provideLiteRegRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.requestSmsUseCaseProvider4
                            .get());
        }

        @Override
        public ExternalActionViewModel newExternalActionViewModel() {
            return new ExternalActionViewModel(
                    this.passportProcessGlobalComponentImpl.authByCookieUseCaseProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.provideEventReporterProvider
                            .get(),
                    this.domikRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }

        @Override
        public LiteRegUsernameViewModel newLiteRegUsernameInputViewModel() {
            return new LiteRegUsernameViewModel(
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.provideLiteRegRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }

        @Override
        public LiteRegChoosePasswordViewModel newLiteRegChoosePasswordViewModel() {
            return new LiteRegChoosePasswordViewModel(
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.provideLiteRegRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }

        @Override
        public LiteRegSmsViewModel newLiteRegSmsViewModel() {
            return new LiteRegSmsViewModel(
                    this.passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.provideLiteRegRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.requestSmsUseCaseProvider4
                            .get());
        }

        /**
         * Builds its own IdentifierViewModel through newIdentifierViewModel(). That instance is
         * never the one a screen obtained from an earlier newIdentifierViewModel() call; only the
         * routers inside it are shared.
         */
        @Override
        public AccountSuggestionsViewModel newAccountSuggestionsViewModel() {
            return new AccountSuggestionsViewModel(
                    this.domikRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get(),
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.regRouterProvider.get(),
                    this.newIdentifierViewModel(),
                    this.passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2
                            .get());
        }

        /**
         * Has no dependencies. Each call still returns a new instance.
         */
        @Override
        public IdentifierSmartLockViewModel newIdentifierSmartLockViewModel() {
            return new IdentifierSmartLockViewModel();
        }

        @Override
        public ChoosePasswordViewModel newChoosePasswordViewModel() {
            return new ChoosePasswordViewModel(
                    this.passportProcessGlobalComponentImpl.domikLoginHelperProvider
                            .get(),
                    this.domikRouterProvider.get(),
                    this.passportProcessGlobalComponentImpl.domikStatefulReporterProvider
                            .get());
        }
    }
}
