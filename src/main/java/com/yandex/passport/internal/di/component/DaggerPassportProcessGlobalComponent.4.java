package com.yandex.passport.internal.di.component;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSynchronizer;
import com.yandex.passport.internal.di.module.DiModuleBase;
import com.yandex.passport.internal.network.backend.requests.BackendRequestFactory;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest_ResultTransformer_Factory;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequestFactory;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequestImpl;
import com.yandex.passport.internal.network.backend.requests.TBAnalyticsFactory;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.ActionReporter;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;
import com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Entry point for the process-wide dependency graph. Each exposed object comes from a Provider
 * field. Scoped objects are created on the first get() and reused for the life of this component
 * instance.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Holds every provider for the process-global graph. A provider wrapped in
     * DoubleCheck.provider returns one shared instance, built at most once even under concurrent
     * get() calls. A factory left unwrapped builds a new object on every get(). Changing which
     * fields are wrapped changes whether callers share state.
     */
    public static final class PassportProcessGlobalComponentImpl
            implements PassportProcessGlobalComponent {
        /**
         * Provider fields are filled in by the initialize methods, in order, rather than in a
         * constructor. Until a field is assigned it is null. A factory built from a null field
         * keeps that null and fails on its first get().
         */
        private Provider<AccountSynchronizer> accountSynchronizerProvider;
        private Provider<com.yandex.passport.legacy.analytics.AccountTracker> accountTrackerProvider;
        private Provider<ActionReporter> accountUpgradeReporterProvider;
        private Provider<AccountsBackuper> accountsBackuperProvider;
        private Provider<com.yandex.passport.internal.core.accounts.AccountsRemover> accountsRemoverProvider;
        private Provider<AccountsSaver> accountsSaverProvider;
        private Provider<com.yandex.passport.internal.analytics.AppBindReporter> appBindReporterProvider;
        private Provider<com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase> authByCookieUseCaseProvider;
        private Provider<com.yandex.passport.internal.analytics.AuthByTrackReporter> authByTrackReporterProvider;
        private Provider<com.yandex.passport.internal.authsdk.AuthSdkProviderHelper> authSdkProviderHelperProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider;
        private Provider<com.yandex.passport.internal.core.auth.Authenticator> authenticatorProvider;
        private Provider<com.yandex.passport.internal.helper.AuthorizationInTrackHelper> authorizationInTrackHelperProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider;
        private Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider;
        private Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider;
        private Provider<com.yandex.passport.common.common.ApplicationDetailsProvider> bindApplicationDetailsProvider;
        private Provider<com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper> bindPhoneHelperProvider;
        private Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider;
        private Provider<com.yandex.passport.internal.helper.BootstrapHelper> bootstrapHelperProvider;
        private Provider<com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor> clientTokenDroppingInteractorProvider;
        private Provider<com.yandex.passport.internal.core.tokens.ClientTokenGettingInteractor> clientTokenGettingInteractorProvider;
        private Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider;
        private Provider<CompleteStatusRequest> completeStatusRequestProvider;
        private Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider;
        /**
         * The declared type and the field name differ, and both are used as they stand. This one
         * scoped instance is passed both to ImmediateAccountsRetriever and to AccountSynchronizer,
         * so both see the same object.
         */
        private Provider<AccountsSynchronizer> corruptedAccountRepairerProvider;
        private Provider<CountrySuggestionRequest> countrySuggestionRequestProvider;
        private Provider<com.yandex.passport.internal.usecase.CountrySuggestionUseCase> countrySuggestionUseCaseProvider;
        private Provider<CurrentAccountAnalyticsHelper> currentAccountAnalyticsHelperProvider;
        private Provider<com.yandex.passport.internal.account.CurrentAccountManager> currentAccountManagerProvider;
        private Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider;
        private Provider<com.yandex.passport.internal.helper.DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder> diaryArgumentsRecorderProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryEntityRecorder> diaryEntityRecorderProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryRecorder> diaryRecorderProvider;
        private Provider<DomikStatefulReporter> domikStatefulReporterProvider;
        private Provider<EventReporter> eventReporterProvider;
        private Provider<ExperimentReporter> experimentReporterProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsFetcher> experimentsFetcherProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsOverrides> experimentsOverridesProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsParser> experimentsParserProvider;
        private Provider<ExperimentsRequest> experimentsRequestProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsUpdater> experimentsUpdaterProvider;
        private Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider;
        private Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;
        private Provider<FindMasterAccountUseCase> findMasterAccountUseCaseProvider;
        private Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider;
        private Provider<com.yandex.passport.internal.usecase.GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;
        private Provider<GetChallengeRequest> getChallengeRequestProvider;
        private Provider<GetChildrenInfoRequest> getChildrenInfoRequestProvider;
        private Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider;
        private Provider<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;
        private Provider<GetDeviceCodeRequest> getDeviceCodeRequestProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest> getMasterTokenByCookieRequestProvider;

        /**
         * Wires the second batch of providers. Each factory constructor only stores the Provider
         * references it is given, and no domain object is built here. What matters is that every
         * field read here already holds its provider when its line runs. That includes fields this
         * method reads but never assigns, such as accountsRemoverProvider,
         * experimentsOverridesProvider and pushSubscriptionSchedulerProvider. Moving a line above
         * the assignment of a field it reads leaves a null inside that factory.
         */
        private void initialize2(final com.yandex.passport.internal.di.module.CommonModule commonModule,
                final com.yandex.passport.internal.di.module.ProcessModule processModule,
                final com.yandex.passport.internal.di.module.ModuleUtils moduleUtils,
                final DiModuleBase diModuleBase, final Context applicationContextInstance,
                final IReporterInternal provideAppMetricaLoggerInstance,
                final com.yandex.passport.internal.properties.PassportProperties setPropertiesInstance) {
            // This must stay above the ImmediateAccountsRetriever and AccountSynchronizer wiring
            // below. Both capture this field's current value, and capturing it before assignment
            // would capture null.
            this.corruptedAccountRepairerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.accounts.AccountsSynchronizer_Factory(
                            provideAccountsUpdaterProvider,
                            provideBackendClientChooserProvider,
                            provideLegacyDatabaseHelperProvider,
                            provideEventReporterProvider
                    ));

            // immediateAccountsRetrieverProvider is a DelegateFactory placeholder that other
            // factories may already hold. setDelegate fills it in so they can reach a real
            // provider despite the dependency cycle. It may be called only once per placeholder; a
            // second call throws IllegalStateException. Any get() on the placeholder before this
            // line also throws. The DoubleCheck inside keeps one retriever behind the placeholder.
            DelegateFactory.setDelegate(immediateAccountsRetrieverProvider, DoubleCheck.provider(
                    new com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever_Factory(
                            provideAndroidAccountManagerHelperProvider,
                            provideDatabaseHelperProvider,
                            accountsBackuperProvider,
                            corruptedAccountRepairerProvider,
                            provideEventReporterProvider,
                            provideClockProvider
                    )));

            // Reads three sso* providers that this method does not assign. They must be set before
            // this line, or the helper's factory keeps null references.
            this.ssoBootstrapHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.sso.SsoBootstrapHelper_Factory(
                            ssoApplicationsResolverProvider,
                            ssoAnnouncerProvider,
                            ssoAccountsSyncHelperProvider
                    ));

            // Must follow the assignment of ssoBootstrapHelperProvider just above, which it
            // captures. It must also precede the accounts retriever delegate below, which takes
            // this helper.
            this.bootstrapHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.helper.BootstrapHelper_Factory(
                            setApplicationContextProvider,
                            preferenceStorageProvider,
                            ssoBootstrapHelperProvider,
                            ssoDisablerProvider
                    ));

            // Second DelegateFactory completion. provideAccountsRetrieverProvider is read by many
            // later factories, including Authenticator, the upgrade-status use case,
            // AccountSynchronizer, the notification, linkage and provider helpers. Those may
            // capture the placeholder before this line, but none may call get() until it has run.
            // The module method receives diModuleBase, the immediate retriever and the bootstrap
            // helper.
            DelegateFactory.setDelegate(provideAccountsRetrieverProvider, DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.DiModuleBase_ProvideAccountsRetrieverFactory(
                            diModuleBase,
                            immediateAccountsRetrieverProvider,
                            bootstrapHelperProvider
                    )));

            // Scoped, so Authenticator, AutoLoginController and InternalProviderHelper all share
            // one token-getting interactor. State it keeps is visible to all three.
            this.clientTokenGettingInteractorProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.tokens.ClientTokenGettingInteractor_Factory(
                            provideDatabaseHelperProvider,
                            provideLegacyDatabaseHelperProvider,
                            provideBackendClientChooserProvider,
                            provideAccountsUpdaterProvider,
                            provideEventReporterProvider
                    ));

            // Must follow clientTokenGettingInteractorProvider above. If it came first, the
            // Authenticator factory would capture a null field.
            this.authenticatorProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.auth.Authenticator_Factory(
                            setApplicationContextProvider,
                            provideAccountsRetrieverProvider,
                            masterTokenRevokerProvider,
                            provideDatabaseHelperProvider,
                            clientTokenGettingInteractorProvider
                    ));

            // Request-factory providers stay unscoped. Each get() builds a fresh request factory
            // from requestCreatorProvider and commonBackendQueryProvider, and the suffix number
            // only keeps the field names apart. commonBackendQueryProvider must be assigned before
            // this line.
            this.requestFactoryProvider3 = new com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            // The backend request wrappers here share one pattern. They take the dispatchers, the
            // retrying OkHttp use case, the backend reporter and their own request factory. Some
            // also take a response or result transformer and the master-token tombstone manager.
            // The request factory field must be assigned on the line before.
            this.completeStatusRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            requestFactoryProvider3,
                            provideMasterTokenTombstoneManagerProvider
                    ));

            this.upgradeStatusStashUpdaterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.upgrader.UpgradeStatusStashUpdater_Factory(
                            provideAccountsUpdaterProvider,
                            provideClockProvider
                    ));

            this.accountUpgradeReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.report.reporters.ActionReporter_Factory(
                            eventReporterProvider,
                            reportingFeatureProvider
                    ));

            // Must come after completeStatusRequestProvider, upgradeStatusStashUpdaterProvider and
            // accountUpgradeReporterProvider. It also needs provideAccountsRetrieverProvider to
            // exist as a placeholder; its delegate is already set above.
            this.getUpgradeStatusUseCaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase_Factory(
                            provideCoroutineDispatchersProvider,
                            provideAccountsRetrieverProvider,
                            completeStatusRequestProvider,
                            contextUtilsProvider,
                            upgradeStatusStashUpdaterProvider,
                            accountUpgradeReporterProvider
                    ));

            this.responseTransformerProvider = new com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest_ResponseTransformer_Factory(
                    provideClockProvider);

            this.requestFactoryProvider4 = new com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            // InstanceHolder.INSTANCE is a single shared factory for a result transformer that
            // takes no dependencies. Scoping this request makes the modern account refresher and
            // GetAllUserInfoUseCase share one GetUserInfoRequest.
            this.getUserInfoRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            responseTransformerProvider,
                            GetUserInfoRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE,
                            provideMasterTokenTombstoneManagerProvider,
                            requestFactoryProvider4
                    ));

            this.requestFactoryProvider5 = new com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            this.getChildrenInfoRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            requestFactoryProvider5,
                            provideMasterTokenTombstoneManagerProvider
                    ));

            // Unscoped, so each consumer that calls get() receives its own
            // UpdateChildrenInfoUseCase. getChildrenInfoRequestProvider, assigned just above, is
            // scoped, so all of them share one request.
            this.updateChildrenInfoUseCaseProvider = new UpdateChildrenInfoUseCase_Factory(
                    provideCoroutineDispatchersProvider,
                    getChildrenInfoRequestProvider,
                    provideDatabaseHelperProvider
            );

            this.syncReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.analytics.SyncReporter_Factory(provideAnalyticsTrackerWrapperProvider));

            this.getAllUserInfoUseCaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.usecase.GetAllUserInfoUseCase_Factory(
                            provideCoroutineDispatchersProvider,
                            getUserInfoRequestProvider
                    ));

            this.megaUserInfoFeatureProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.features.MegaUserInfoFeature_Factory(flagRepositoryProvider));

            this.uiLanguageProviderImplProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl_Factory(
                            setApplicationContextProvider,
                            localeHelperProvider
                    ));

            // The binding wraps UiLanguageProviderImpl through CommonModule. It must precede the
            // modern account refresher, FetchMasterAccountUseCase and the suggested-language use
            // case, which all capture this field.
            this.bindUiLanguageProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.CommonModule_BindUiLanguageFactory(
                            commonModule,
                            uiLanguageProviderImplProvider
                    ));

            // This has the widest set of direct inputs in the refresh path. Every listed provider
            // must already be assigned: the upgrade status, the user info request, the children
            // info, the sync reporter, all-user-info, the feature flag, the database helper and
            // the UI language. Reordering any of those assignments below this line breaks refresh
            // at runtime.
            this.provideModernAccountRefresherProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.DiModuleBase_ProvideModernAccountRefresherFactory(
                            diModuleBase,
                            provideAccountsUpdaterProvider,
                            provideClockProvider,
                            provideCoroutineDispatchersProvider,
                            getUpgradeStatusUseCaseProvider,
                            getUserInfoRequestProvider,
                            updateChildrenInfoUseCaseProvider,
                            syncReporterProvider,
                            getAllUserInfoUseCaseProvider,
                            megaUserInfoFeatureProvider,
                            provideDatabaseHelperProvider,
                            bindUiLanguageProvider
                    ));

            this.legacyAccountUpgraderProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.accounts.LegacyAccountUpgrader_Factory(
                            provideAccountsUpdaterProvider,
                            provideBackendClientChooserProvider
                    ));

            this.linkageUpdaterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.linkage.LinkageUpdater_Factory(provideAccountsUpdaterProvider));

            this.linkageRefresherProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.linkage.LinkageRefresher_Factory(
                            provideBackendClientChooserProvider,
                            linkageUpdaterProvider
                    ));

            // This is the wiring point for sync. It needs the modern refresher, the legacy
            // upgrader, the corrupted-account repairer and the linkage refresher already assigned.
            // SyncAdapter and PersonProfileHelper capture this field, so it must precede both.
            this.accountSynchronizerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.accounts.AccountSynchronizer_Factory(
                            setApplicationContextProvider,
                            provideAndroidAccountManagerHelperProvider,
                            provideModernAccountRefresherProvider,
                            legacyAccountUpgraderProvider,
                            corruptedAccountRepairerProvider,
                            linkageRefresherProvider,
                            provideAccountsRetrieverProvider,
                            syncReporterProvider
                    ));

            this.syncAdapterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.sync.SyncAdapter_Factory(
                            setApplicationContextProvider,
                            accountSynchronizerProvider
                    ));

            // Unscoped, like the password request and use case below. Every get() builds new
            // instances, so they must not be relied on to carry state between calls.
            this.processAuthorizationResultUseCaseProvider = new com.yandex.passport.internal.usecase.ProcessAuthorizationResultUseCase_Factory(
                    provideCoroutineDispatchersProvider,
                    accountsSaverProvider,
                    provideDatabaseHelperProvider,
                    provideEventReporterProvider
            );

            this.requestFactoryProvider6 = new com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            // The response transformer comes from a stateless InstanceHolder singleton. The
            // request itself is unscoped, unlike most backend requests in this method.
            this.authorizeByPasswordRequestProvider = new com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest_Factory(
                    provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider,
                    provideBackendReporterProvider,
                    com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE,
                    requestFactoryProvider6
            );

            this.authorizeByPasswordUseCaseProvider = new com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase_Factory(
                    provideCoroutineDispatchersProvider,
                    processAuthorizationResultUseCaseProvider,
                    authorizeByPasswordRequestProvider,
                    setPropertiesProvider
            );

            // Unscoped, and it reuses the scoped getAllUserInfoUseCaseProvider and
            // megaUserInfoFeatureProvider assigned earlier. Each use case instance therefore
            // shares those collaborators.
            this.fetchMasterAccountUseCaseProvider = new com.yandex.passport.internal.usecase.FetchMasterAccountUseCase_Factory(
                    provideCoroutineDispatchersProvider,
                    getAllUserInfoUseCaseProvider,
                    provideEventReporterProvider,
                    megaUserInfoFeatureProvider,
                    provideDatabaseHelperProvider,
                    bindUiLanguageProvider,
                    provideAccountsUpdaterProvider
            );

            // BackendRequestFactory and TBAnalyticsFactory are used as they stand. The field names
            // tie them to the suggested-language request and its use case below.
            this.requestFactoryProvider7 = new BackendRequestFactory(requestCreatorProvider, commonBackendQueryProvider);

            this.suggestedLanguageRequestProvider = DoubleCheck.provider(
                    new TBAnalyticsFactory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            requestFactoryProvider7
                    ));

            this.suggestedLanguageUseCaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase_Factory(
                            provideCoroutineDispatchersProvider,
                            bindUiLanguageProvider,
                            suggestedLanguageRequestProvider
                    ));

            // Must follow the password use case, FetchMasterAccountUseCase and the
            // suggested-language use case, all captured here. The controller is scoped, so
            // InternalProviderHelper receives the same instance.
            this.loginControllerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.account.LoginController_Factory(
                            provideBackendClientChooserProvider,
                            accountsSaverProvider,
                            setPropertiesProvider,
                            provideDatabaseHelperProvider,
                            provideEventReporterProvider,
                            provideBaseUrlDispatcherProvider,
                            provideBackendParserProvider,
                            authorizeByPasswordUseCaseProvider,
                            fetchMasterAccountUseCaseProvider,
                            suggestedLanguageUseCaseProvider
                    ));

            this.provideSmartLockDelegateProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.ModuleUtils_ProvideSmartLockDelegateFactory(
                            moduleUtils,
                            provideEventReporterProvider,
                            setApplicationContextProvider
                    ));

            this.loadAccountsUseCaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.usecase.LoadAccountsUseCase_Factory(
                            provideCoroutineDispatchersProvider,
                            provideAccountsRetrieverProvider
                    ));

            this.provideImageLoadingClientProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.ModuleUtils_ProvideImageLoadingClientFactory(
                            moduleUtils,
                            provideOkHttpClientProvider
                    ));

            this.accountTrackerProvider = DoubleCheck.provider(
                    new com.yandex.passport.legacy.analytics.AccountTracker_Factory(
                            provideAndroidAccountManagerHelperProvider,
                            provideEventReporterProvider,
                            provideAnalyticsHelperProvider
                    ));

            this.authSdkProviderHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.authsdk.AuthSdkProviderHelper_Factory(provideAccountsRetrieverProvider));

            this.smsRetrieverHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.smsretriever.SmsRetrieverHelper_Factory(
                            setApplicationContextProvider,
                            preferenceStorageProvider
                    ));

            // Reads pushReporterProvider, provideAnalyticalIdentifiersProvider,
            // bindApplicationDetailsProvider and pushSubscriberProvider. This method assigns none
            // of them, so they must already hold providers when this line runs.
            this.notificationHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.push.NotificationHelper_Factory(
                            setApplicationContextProvider,
                            provideAccountsRetrieverProvider,
                            provideEventReporterProvider,
                            pushReporterProvider,
                            provideAnalyticalIdentifiersProvider,
                            bindApplicationDetailsProvider,
                            pushSubscriberProvider
                    ));

            // Unlike the other request factories, this one takes the analytics helper and
            // application details instead of commonBackendQueryProvider.
            this.requestFactoryProvider8 = new com.yandex.passport.internal.network.backend.requests.ExperimentsRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    provideAnalyticsHelperProvider,
                    bindApplicationDetailsProvider
            );

            this.experimentsRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.ExperimentsRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            com.yandex.passport.internal.network.backend.requests.ExperimentsRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE,
                            requestFactoryProvider8
                    ));

            this.experimentReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.report.reporters.ExperimentReporter_Factory(
                            eventReporterProvider,
                            reportingFeatureProvider
                    ));

            // Unscoped parser: each get() builds a new ExperimentsParser. The ExperimentReporter
            // it is given is the scoped one assigned just above.
            this.experimentsParserProvider = new com.yandex.passport.internal.flags.experiments.ExperimentsParser_Factory(
                    experimentReporterProvider);

            this.experimentsFetcherProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.flags.experiments.ExperimentsFetcher_Factory(
                            experimentsRequestProvider,
                            provideExperimentsHolderProvider,
                            experimentsParserProvider,
                            experimentReporterProvider,
                            provideAnalyticalIdentifiersProvider
                    ));

            // Unscoped. The scoped ExperimentsUpdater below captures this provider and can obtain
            // a new performer on each get().
            this.updateEnqueuePerformerProvider = new com.yandex.passport.internal.flags.experiments.ExperimentsUpdater_UpdateEnqueuePerformer_Factory(
                    setApplicationContextProvider,
                    provideCoroutineScopesProvider,
                    provideCoroutineDispatchersProvider
            );

            this.experimentsUpdaterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.flags.experiments.ExperimentsUpdater_Factory(
                            provideExperimentsHolderProvider,
                            provideClockProvider,
                            providePermissionManagerProvider,
                            updateEnqueuePerformerProvider
                    ));

            this.domikStatefulReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.analytics.DomikStatefulReporter_Factory(provideAnalyticsTrackerWrapperProvider));

            this.provideDebugInfoUtilProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.DiModuleBase_ProvideDebugInfoUtilFactory(
                            diModuleBase,
                            setApplicationContextProvider,
                            provideAnalyticsHelperProvider,
                            provideAndroidAccountManagerHelperProvider,
                            provideAccountsRetrieverProvider,
                            provideExperimentsHolderProvider
                    ));

            this.requestFactoryProvider9 = new com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            this.countrySuggestionRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            requestFactoryProvider9
                    ));

            this.countrySuggestionUseCaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.usecase.CountrySuggestionUseCase_Factory(
                            provideCoroutineDispatchersProvider,
                            countrySuggestionRequestProvider
                    ));

            this.bindPhoneHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper_Factory(
                            provideBackendClientChooserProvider,
                            provideAccountsRetrieverProvider,
                            provideAccountsUpdaterProvider,
                            suggestedLanguageUseCaseProvider,
                            countrySuggestionUseCaseProvider,
                            provideCoroutineDispatchersProvider
                    ));

            this.currentAccountAnalyticsHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper_Factory(
                            setApplicationContextProvider,
                            preferenceStorageProvider,
                            currentAccountManagerProvider,
                            provideDatabaseHelperProvider,
                            provideEventReporterProvider,
                            setPropertiesProvider,
                            provideLegacyDatabaseHelperProvider,
                            provideClockProvider
                    ));

            this.requestFactoryProvider10 = new com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            this.authXTokenRequestProvider = new com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest_Factory(
                    provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider,
                    provideBackendReporterProvider,
                    requestFactoryProvider10
            );

            this.userInfoReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.report.reporters.UserInfoReporter_Factory(
                            eventReporterProvider,
                            reportingFeatureProvider
                    ));

            // Must follow accountSynchronizerProvider, authXTokenRequestProvider and
            // userInfoReporterProvider. authXTokenRequestProvider is unscoped, so the helper gets
            // a fresh request whenever it calls get() on it.
            this.personProfileHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.helper.PersonProfileHelper_Factory(
                            setApplicationContextProvider,
                            provideAccountsRetrieverProvider,
                            provideBackendClientChooserProvider,
                            accountSynchronizerProvider,
                            preferenceStorageProvider,
                            provideClockProvider,
                            contextUtilsProvider,
                            provideEventReporterProvider,
                            authXTokenRequestProvider,
                            userInfoReporterProvider
                    ));

            this.ssoContentProviderHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.sso.SsoContentProviderHelper_Factory(
                            ssoApplicationsResolverProvider,
                            ssoAccountsSyncHelperProvider,
                            masterTokenActionReporterProvider
                    ));

            // Used as they stand, SendAuthToTrackRequestFactory and SendAuthToTrackRequestImpl
            // fill the request-factory and scoped-request slots. DeviceAuthorizationHelper
            // consumes the result below.
            this.requestFactoryProvider11 = new SendAuthToTrackRequestFactory(requestCreatorProvider, commonBackendQueryProvider);

            this.sendAuthToTrackRequestProvider = DoubleCheck.provider(
                    new SendAuthToTrackRequestImpl(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            requestFactoryProvider11,
                            provideMasterTokenTombstoneManagerProvider
                    ));

            // These result transformers take the analytics tracker wrapper and are unscoped. The
            // response transformer is the shared InstanceHolder.INSTANCE.
            this.resultTransformerProvider = new com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest_ResultTransformer_Factory(
                    provideAnalyticsTrackerWrapperProvider);

            // This factory and the cookie one take masterCredentialsProvider as a third input.
            // That field must already be assigned before this line.
            this.requestFactoryProvider12 = new com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider,
                    masterCredentialsProvider
            );

            this.getDeviceCodeRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE,
                            resultTransformerProvider,
                            requestFactoryProvider12
                    ));

            this.deviceAuthorizationHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.helper.DeviceAuthorizationHelper_Factory(
                            provideBackendClientChooserProvider,
                            provideAccountsRetrieverProvider,
                            sendAuthToTrackRequestProvider,
                            getDeviceCodeRequestProvider
                    ));

            this.appBindReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.analytics.AppBindReporter_Factory(provideAnalyticsTrackerWrapperProvider));

            this.socialBrowserReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.analytics.SocialBrowserReporter_Factory(provideAnalyticsTrackerWrapperProvider));

            this.authByTrackReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.analytics.AuthByTrackReporter_Factory(provideAnalyticsTrackerWrapperProvider));

            // Must follow fetchMasterAccountUseCaseProvider. Both are unscoped, so each
            // AuthByCookieUseCase get() path may build a new fetch-and-save chain.
            this.fetchAndSaveMasterAccountUseCaseProvider = new com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase_Factory(
                    provideCoroutineDispatchersProvider,
                    fetchMasterAccountUseCaseProvider,
                    accountsSaverProvider
            );

            this.resultTransformerProvider2 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest_ResultTransformer_Factory(
                    provideAnalyticsTrackerWrapperProvider);

            this.requestFactoryProvider13 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider,
                    masterCredentialsProvider
            );

            this.getMasterTokenByCookieRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE,
                            resultTransformerProvider2,
                            requestFactoryProvider13
                    ));

            this.authByCookieUseCaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase_Factory(
                            provideCoroutineDispatchersProvider,
                            fetchAndSaveMasterAccountUseCaseProvider,
                            getMasterTokenByCookieRequestProvider
                    ));

            this.socialReporterProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.analytics.SocialReporter_Factory(provideAnalyticsTrackerWrapperProvider));

            this.autoLoginControllerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.autologin.AutoLoginController_Factory(
                            clientTokenGettingInteractorProvider,
                            preferenceStorageProvider,
                            setPropertiesProvider
                    ));

            // Reads pushSubscriptionSchedulerProvider, which this method never assigns. It must
            // hold a provider before this line, and InternalProviderHelper below captures the same
            // field.
            this.clientTokenDroppingInteractorProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor_Factory(
                            provideDatabaseHelperProvider,
                            provideLegacyDatabaseHelperProvider,
                            provideEventReporterProvider,
                            pushSubscriptionSchedulerProvider,
                            provideAccountsRetrieverProvider
                    ));

            this.linkageCandidateFinderProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.linkage.LinkageCandidateFinder_Factory(
                            provideAccountsRetrieverProvider,
                            provideClockProvider
                    ));

            this.linkagePerformerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.linkage.LinkagePerformer_Factory(
                            provideAccountsRetrieverProvider,
                            provideAccountsUpdaterProvider,
                            provideBackendClientChooserProvider
                    ));

            this.authorizationInTrackHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.helper.AuthorizationInTrackHelper_Factory(
                            setApplicationContextProvider,
                            provideBackendClientChooserProvider,
                            provideAccountsRetrieverProvider
                    ));

            // This method's widest consumer. Every field passed here must be assigned first,
            // including accountsRemoverProvider and experimentsOverridesProvider, which this
            // method does not set. PushHelper comes from a stateless InstanceHolder singleton, not
            // a field.
            this.internalProviderHelperProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.provider.InternalProviderHelper_Factory(
                            preferenceStorageProvider,
                            provideAccountsRetrieverProvider,
                            provideAccountsUpdaterProvider,
                            provideBackendClientChooserProvider,
                            setPropertiesProvider,
                            loginControllerProvider,
                            autoLoginControllerProvider,
                            provideEventReporterProvider,
                            clientTokenGettingInteractorProvider,
                            clientTokenDroppingInteractorProvider,
                            notificationHelperProvider,
                            pushSubscriptionSchedulerProvider,
                            linkageCandidateFinderProvider,
                            linkagePerformerProvider,
                            provideDebugInfoUtilProvider,
                            accountsRemoverProvider,
                            personProfileHelperProvider,
                            linkageRefresherProvider,
                            deviceAuthorizationHelperProvider,
                            authorizationInTrackHelperProvider,
                            experimentsOverridesProvider,
                            com.yandex.passport.internal.push.PushHelper_Factory.InstanceHolder.INSTANCE
                    ));

            this.dearDiaryFeatureProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.features.DearDiaryFeature_Factory(flagRepositoryProvider));

            // The diary chain is wired in order: database, then DAO, then the entity recorder,
            // then the arguments recorder, then DiaryRecorder. Each step captures the one before
            // it, so this order must be kept.
            this.providePassportDatabaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.ProcessModule_ProvidePassportDatabaseFactory(
                            processModule,
                            setApplicationContextProvider
                    ));

            this.provideDiaryMethodDaoProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.ProcessModule_ProvideDiaryMethodDaoFactory(
                            processModule,
                            providePassportDatabaseProvider
                    ));

            this.diaryEntityRecorderProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.report.diary.DiaryEntityRecorder_Factory(
                            provideCoroutineDispatchersProvider,
                            provideDiaryMethodDaoProvider
                    ));

            this.diaryArgumentsRecorderProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder_Factory(
                            provideClockProvider,
                            diaryEntityRecorderProvider
                    ));

            // Scoped, so every caller shares one DiaryRecorder. It also shares the single entity
            // recorder, arguments recorder and DearDiaryFeature instances.
            this.diaryRecorderProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.report.diary.DiaryRecorder_Factory(
                            dearDiaryFeatureProvider,
                            provideClockProvider,
                            diaryEntityRecorderProvider,
                            diaryArgumentsRecorderProvider,
                            provideCoroutineDispatchersProvider
                    ));

            this.requestFactoryProvider14 = new com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            this.getCodeByMasterTokenRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            requestFactoryProvider14
                    ));

            this.requestFactoryProvider15 = new com.yandex.passport.internal.network.backend.requests.GetChallengeRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            // Unscoped: each get() sends requests through a newly built GetChallengeRequest. Its
            // request factory is the unscoped one just above.
            this.getChallengeRequestProvider = new com.yandex.passport.internal.network.backend.requests.GetChallengeRequest_Factory(
                    provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider,
                    provideBackendReporterProvider,
                    requestFactoryProvider15
            );

            this.findMasterAccountUseCaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.usecase.FindMasterAccountUseCase_Factory(
                            provideCoroutineDispatchersProvider,
                            provideAccountsRetrieverProvider
                    ));

            // The client-token DAO is built from provideDatabaseHelperProvider through
            // ProcessModule. It is scoped so all readers share one DAO.
            this.provideClientTokenDaoProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.ProcessModule_ProvideClientTokenDaoFactory(
                            processModule,
                            provideDatabaseHelperProvider
                    ));

            this.resultTransformerProvider3 = new com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_ResultTransformer_Factory(
                    provideAnalyticsTrackerWrapperProvider);

            this.requestFactoryProvider16 = new com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_RequestFactory_Factory(
                    requestCreatorProvider,
                    commonBackendQueryProvider
            );

            // The last assignment in this batch. Later code may call get() on it only after this
            // method has returned.
            this.getClientTokenByMasterTokenRequestProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_Factory(
                            provideCoroutineDispatchersProvider,
                            provideRetryingOkHttpUseCaseProvider,
                            provideBackendReporterProvider,
                            com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE,
                            resultTransformerProvider3,
                            requestFactoryProvider16
                    ));
        }
    }
}
