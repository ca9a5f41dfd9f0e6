package com.yandex.passport.internal.di.component;
import android.content.Context;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.ActivityAnalyticsReporter;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.EventSender;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.authsdk.AuthSdkProviderHelper;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsStore;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer;
import com.yandex.passport.internal.core.announcing.AnnouncingHelper;
import com.yandex.passport.internal.core.auth.Authenticator;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.core.tokens.MasterTokenRevoker;
import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.FeatureSet;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.LocaleContextHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.methods.performer.MethodPerformers;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.UrlDispatcher;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.network.requester.ImageRequester;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.push.NotificationHelper;
import com.yandex.passport.internal.push.PushManager;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.diary.DiaryRecorder;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter;
import com.yandex.passport.internal.report.reporters.MasterTokenActionReporter;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.sloth.SlothDependencyFactory;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender;
import com.yandex.passport.internal.sloth.smartlock.SmartLockClient;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.social.SmartLockDelegate;
import com.yandex.passport.internal.sso.SsoAccountsWriter;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper;
import com.yandex.passport.internal.ui.sloth.SlothPermissionsCheckPerformConfigurationHolder;
import com.yandex.passport.internal.ui.sloth.menu.SlothUserMenuPerformConfigurationHolder;
import com.yandex.passport.internal.ui.sloth.webcard.SlothPushNotificationPerformConfigurationHolder;
import com.yandex.passport.internal.ui.tv.AuthInWebViewViewModel;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.upgrader.AccountUpgradeSuccessUseCase;
import com.yandex.passport.internal.upgrader.StashUpdater;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.LoadAccountUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Outer holder for the component class. It has no state of its own and adds nothing beyond the
 * nested implementation.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Every getter either returns what one Provider field yields or builds a new object from other
     * getters and providers. Each Provider field must hold a value before its getter runs. A null
     * field makes that getter throw NullPointerException. Whether two calls to the same getter
     * return one shared instance depends on how that provider was bound, not on this class.
     */
    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private Provider<AccountsBackuper> accountsBackuperProvider;
        private Provider<AccountsAnnouncer> accountsChangesAnnouncerProvider;
        private Provider<AccountsSaver> accountsSaverProvider;
        private Provider<AnnouncingHelper> announcingHelperProvider;
        /**
         * Held as an EventSender. getAppBindReporter returns it under that type, so callers see
         * only EventSender.
         */
        private Provider<EventSender> appBindReporterProvider;
        private Provider<AuthByCookieUseCase> authByCookieUseCaseProvider;
        private Provider<TrackIdReporter> authByTrackReporterProvider;
        private Provider<AuthSdkProviderHelper> authSdkProviderHelperProvider;
        private Provider<Authenticator> authenticatorProvider;
        private Provider<AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;
        private Provider<ApplicationDetailsProvider> bindApplicationDetailsProvider;
        private Provider<BindPhoneHelper> bindPhoneHelperProvider;
        /**
         * Held as an AuthReporter and returned by getBouncerReporter. When looking for callers,
         * search by the getter name, not the type.
         */
        private Provider<AuthReporter> bouncerReporterProvider;
        /**
         * Supplies the TokenProvider returned by getClientTokenGettingInteractor. The field and
         * getter names follow each other, not the type.
         */
        private Provider<TokenProvider> clientTokenGettingInteractorProvider;
        /**
         * Supplies the AppContextHelper returned by getContextUtils.
         */
        private Provider<AppContextHelper> contextUtilsProvider;
        private Provider<CurrentAccountAnalyticsHelper> currentAccountAnalyticsHelperProvider;
        private Provider<CurrentAccountManager> currentAccountManagerProvider;
        private Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;
        /**
         * Shared by getDiaryRecorder and the MethodPerformers built in getMethodPerformDispatcher.
         * Both get whatever this one provider yields.
         */
        private Provider<DiaryRecorder> diaryRecorderProvider;
        private Provider<DiaryUploadUseCase> diaryUploadUseCaseProvider;
        private Provider<ExperimentsFetcher> experimentsFetcherProvider;
        /**
         * Read both by getExperimentsOverrides and inside getSavedExperimentsProvider. Changing
         * this binding changes both.
         */
        private Provider<ExperimentsOverrides> experimentsOverridesProvider;
        private Provider<ExperimentsUpdater> experimentsUpdaterProvider;
        private Provider<FeatureSet> featuresProvider;
        /**
         * Supplies the FlagResolverChain returned by getFlagRepository.
         * getSavedExperimentsProvider also reads it.
         */
        private Provider<FlagResolverChain> flagRepositoryProvider;
        private Provider<GetMasterTokenByTrackIdRequest> getMasterTokenByTrackIdRequestProvider;
        private Provider<LinkHandlingReporter> linkHandlingReporterProvider;
        private Provider<LoadAccountUseCase> loadAccountsUseCaseProvider;
        private Provider<LocaleContextHelper> localeHelperProvider;
        private Provider<LoginController> loginControllerProvider;
        private Provider<MasterTokenActionReporter> masterTokenActionReporterProvider;
        /**
         * Despite the field name, this supplies an AccountsStore. getMasterTokenEncrypter returns
         * it unchanged.
         */
        private Provider<AccountsStore> masterTokenEncrypterProvider;
        private Provider<AccountsRetriever> provideAccountsRetrieverProvider;
        private Provider<AccountsUpdater> provideAccountsUpdaterProvider;
        private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
        private Provider<EventReporter> provideAnalyticsTrackerWrapperProvider;
        private Provider<AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider;
        /**
         * Supplies the ApiEnvironmentRegistry returned by getClientChooser. getWebCaseFactory
         * wraps the same value.
         */
        private Provider<ApiEnvironmentRegistry> provideBackendClientChooserProvider;
        private Provider<BackendParser> provideBackendParserProvider;
        /**
         * Supplies the AnalyticsLogger returned by getBackendReporter.
         */
        private Provider<AnalyticsLogger> provideBackendReporterProvider;
        private Provider<Clock> provideClockProvider;
        /**
         * getCoroutineDispatchers, getAuthorizeByTrackIdUseCase and
         * getAccountUpgradeSuccessUseCase all draw from this one provider.
         */
        private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;
        private Provider<CoroutineScopes> provideCoroutineScopesProvider;
        private Provider<DatabaseHelper> provideDatabaseHelperProvider;
        private Provider<DebugInfoUtil> provideDebugInfoUtilProvider;
        private Provider<EventReporter2> provideEventReporterProvider;
        private Provider<ExperimentsHolder> provideExperimentsHolderProvider;
        private Provider<ImageRequester> provideImageLoadingClientProvider;
        private Provider<AccountDatabaseHelper> provideLegacyDatabaseHelperProvider;
        /**
         * Supplies the StashUpdater used only when building AccountUpgradeSuccessUseCase. No
         * getter exposes it directly.
         */
        private Provider<StashUpdater> upgradeStatusStashUpdaterProvider;
        /**
         * Final and set once per component. getApplicationContext and getUrlRestorer hand out this
         * exact reference with no provider in between.
         */
        private final Context setApplicationContext;

        @Override
        public AccountDatabaseHelper getLegacyDatabaseHelper() {
            return provideLegacyDatabaseHelperProvider.get();
        }

        @Override
        public AccountsRetriever getAccountsRetriever() {
            return provideAccountsRetrieverProvider.get();
        }

        @Override
        public AccountsUpdater getAccountsUpdater() {
            return provideAccountsUpdaterProvider.get();
        }

        @Override
        public AccountsAnnouncer getAccountsChangesAnnouncer() {
            return accountsChangesAnnouncerProvider.get();
        }

        @Override
        public SyncHelper getSyncHelper() {
            return provideSyncHelperProvider.get();
        }

        @Override
        public SsoAccountsSyncHelper getSsoAccountsSyncHelper() {
            return ssoAccountsSyncHelperProvider.get();
        }

        @Override
        public AccountsSaver getAccountsSaver() {
            return accountsSaverProvider.get();
        }

        @Override
        public CoroutineDispatchers getCoroutineDispatchers() {
            return provideCoroutineDispatchersProvider.get();
        }

        @Override
        public AuthSdkProviderHelper getLoginSdkProviderHelper() {
            return authSdkProviderHelperProvider.get();
        }

        @Override
        public SlothDependencyFactory getSlothDependenciesFactory() {
            return slothDependenciesFactoryProvider.get();
        }

        @Override
        public UserMenuEventSender getUserMenuEventSender() {
            return userMenuEventSenderProvider.get();
        }

        @Override
        public SmartLockClient getSmartLockInterface() {
            return provideSmartLockInterfaceProvider.get();
        }

        @Override
        public Authenticator getAuthenticator() {
            return authenticatorProvider.get();
        }

        @Override
        public PreferenceStorage getPreferenceStorage() {
            return preferenceStorageProvider.get();
        }

        /**
         * Builds a new MethodPerformers on every call, so callers should not expect identity
         * across calls. The arguments are positional. Their order must match the constructor's
         * parameter order, or performers may land in the wrong slots. Each performer comes from
         * its own factory method, so adding one means a new argument here in the matching
         * position.
         */
        @Override
        public MethodPerformers getMethodPerformDispatcher() {
            return new MethodPerformers(
                    internalProviderHelperProvider.get(),
                    diaryRecorderProvider.get(),
                    getAccountUpgradeStatusPerformer(),
                    getCodeByUidPerformer(),
                    onAccountUpgradeDeclinedPerformer(),
                    logoutPerformer(),
                    setCurrentAccountPerformer(),
                    getUidByNormalizedLoginPerformer(),
                    authorizeByRawJsonPerformer(),
                    authorizeByUserCredentialsPerformer(),
                    sendAuthToTrackPerformer(),
                    getCodeByCookiePerformer(),
                    authorizeByTrackIdPerformer(),
                    getDeviceCodePerformer(),
                    authorizeByDeviceCodePerformer(),
                    authorizeByCookiePerformer(),
                    authorizeByCodePerformer(),
                    updateAvatarPerformer(),
                    uploadDiaryPerformer(),
                    getAccountsListPerformer(),
                    getAccountByUidPerformer(),
                    getAccountByNamePerformer(),
                    getCurrentAccountPerformer(),
                    getAccountByMachineReadableLoginPerformer(),
                    isMasterTokenValidPerformer(),
                    acceptDeviceAuthorizationPerformer(),
                    getUidsForPushSubscriptionPerformer(),
                    setUidsForPushSubscriptionPerformer(),
                    getChildCodeByUidParentPerformer()
            );
        }

        @Override
        public WebCardEventSender getWebCardEventSender() {
            return webCardEventSenderProvider.get();
        }

        @Override
        public PushManager getPushSubscriptionManager() {
            return greatAgainPushSubscriptionManagerProvider.get();
        }

        @Override
        public MasterTokenTombstoneManager getMasterTokenTombstoneManager() {
            return provideMasterTokenTombstoneManagerProvider.get();
        }

        @Override
        public PushReporter getPushReporter() {
            return pushReporterProvider.get();
        }

        @Override
        public SmsRetrieverHelper getSmsRetrieverHelper() {
            return smsRetrieverHelperProvider.get();
        }

        @Override
        public ExperimentsUpdater getExperimentsUpdater() {
            return experimentsUpdaterProvider.get();
        }

        @Override
        public AppContextHelper getContextUtils() {
            return contextUtilsProvider.get();
        }

        @Override
        public DeviceAuthorizationHelper getDeviceAuthorizationHelper() {
            return deviceAuthorizationHelperProvider.get();
        }

        @Override
        public AnnouncingHelper getAnnouncingHelper() {
            return announcingHelperProvider.get();
        }

        @Override
        public SsoAccountsWriter getSsoContentProviderHelper() {
            return ssoContentProviderHelperProvider.get();
        }

        @Override
        public SyncAdapter getSyncAdapter() {
            return syncAdapterProvider.get();
        }

        @Override
        public AuthReporter getBouncerReporter() {
            return bouncerReporterProvider.get();
        }

        @Override
        public LoginController getLoginController() {
            return loginControllerProvider.get();
        }

        @Override
        public FlagResolverChain getFlagRepository() {
            return flagRepositoryProvider.get();
        }

        @Override
        public ApiEnvironmentRegistry getClientChooser() {
            return provideBackendClientChooserProvider.get();
        }

        @Override
        public PushSubscriptionScheduler getPushSubscriptionScheduler() {
            return pushSubscriptionSchedulerProvider.get();
        }

        @Override
        public LinkHandlingReporter getLinkHandlingReporter() {
            return linkHandlingReporterProvider.get();
        }

        @Override
        public PersonProfileHelper getPersonProfileHelper() {
            return personProfileHelperProvider.get();
        }

        @Override
        public EventSender getAppBindReporter() {
            return appBindReporterProvider.get();
        }

        @Override
        public FeatureSet getFeatures() {
            return featuresProvider.get();
        }

        @Override
        public DatabaseHelper getDatabaseHelper() {
            return provideDatabaseHelperProvider.get();
        }

        @Override
        public BackendParser getBackendParser() {
            return provideBackendParserProvider.get();
        }

        @Override
        public AnalyticsLogger getBackendReporter() {
            return provideBackendReporterProvider.get();
        }

        @Override
        public DebugInfoUtil getDebugInfoUtil() {
            return provideDebugInfoUtilProvider.get();
        }

        @Override
        public DiaryRecorder getDiaryRecorder() {
            return diaryRecorderProvider.get();
        }

        @Override
        public LoadAccountUseCase getLoadAccountsUseCase() {
            return loadAccountsUseCaseProvider.get();
        }

        @Override
        public AccountsStore getMasterTokenEncrypter() {
            return masterTokenEncrypterProvider.get();
        }

        @Override
        public DiaryUploadUseCase getDiaryUploadUseCase() {
            return diaryUploadUseCaseProvider.get();
        }

        @Override
        public AnalyticsHelper getAnalyticsHelper() {
            return provideAnalyticsHelperProvider.get();
        }

        @Override
        public ExperimentsHolder getExperimentsHolder() {
            return provideExperimentsHolderProvider.get();
        }

        @Override
        public ExperimentsFetcher getExperimentsFetcher() {
            return experimentsFetcherProvider.get();
        }

        @Override
        public ExperimentsOverrides getExperimentsOverrides() {
            return experimentsOverridesProvider.get();
        }

        @Override
        public EventReporter2 getEventReporter() {
            return provideEventReporterProvider.get();
        }

        @Override
        public BindPhoneHelper getBindPhoneHelper() {
            return bindPhoneHelperProvider.get();
        }

        /**
         * Returns the stored reference directly. No Provider wraps it, so it can never be swapped
         * per call.
         */
        @Override
        public Context getApplicationContext() {
            return setApplicationContext;
        }

        @Override
        public AccountsBackuper getAccountsBackuper() {
            return accountsBackuperProvider.get();
        }

        @Override
        public AuthByCookieUseCase getAuthByCookieUseCase() {
            return authByCookieUseCaseProvider.get();
        }

        @Override
        public AuthorizeByCodeUseCase getAuthByCodeUseCase() {
            return authorizeByCodeUseCaseProvider.get();
        }

        @Override
        public EventReporter getAnalyticsTrackerWrapper() {
            return provideAnalyticsTrackerWrapperProvider.get();
        }

        /**
         * A new AuthorizeByTrackIdUseCase is created on every call. Its dispatchers come through
         * getCoroutineDispatchers, so they match what other callers of that getter receive. The
         * track-id request comes from its own provider, and fetchAndSaveMasterAccountUseCase
         * supplies the middle argument.
         */
        @Override
        public AuthorizeByTrackIdUseCase getAuthorizeByTrackIdUseCase() {
            return new AuthorizeByTrackIdUseCase(
                    getCoroutineDispatchers(),
                    fetchAndSaveMasterAccountUseCase(),
                    getMasterTokenByTrackIdRequestProvider.get());
        }

        @Override
        public UrlDispatcher getUrlDispatcher() {
            return provideBaseUrlDispatcherProvider.get();
        }

        /**
         * A new UrlRestorer is created on every call. The stored context is passed as-is. The
         * locale helper comes through getLocaleHelper, and the application details come from the
         * same provider that getApplicationDetailsProvider reads.
         */
        @Override
        public UrlRestorer getUrlRestorer() {
            return new UrlRestorer(
                    setApplicationContext,
                    getAnalyticsHelper(),
                    getLocaleHelper(),
                    bindApplicationDetailsProvider.get());
        }

        @Override
        public SmartLockDelegate getSmartLockDelegate() {
            return provideSmartLockDelegateProvider.get();
        }

        @Override
        public CurrentAccountManager getCurrentAccountManager() {
            return currentAccountManagerProvider.get();
        }

        /**
         * A new WebCaseFactory is created on every call, wrapping whatever getClientChooser
         * returns at that moment. It therefore sees the same ApiEnvironmentRegistry binding as
         * direct callers of getClientChooser.
         */
        @Override
        public WebCaseFactory getWebCaseFactory() {
            return new WebCaseFactory(getClientChooser());
        }

        @Override
        public AndroidAccountManagerHelper getAndroidAccountManagerHelper() {
            return provideAndroidAccountManagerHelperProvider.get();
        }

        @Override
        public Clock getClock() {
            return provideClockProvider.get();
        }

        @Override
        public MasterTokenActionReporter getMasterTokenActionReporter() {
            return masterTokenActionReporterProvider.get();
        }

        @Override
        public ImageRequester getImageLoadingClient() {
            return provideImageLoadingClientProvider.get();
        }

        /**
         * A new SavedExperimentsProvider is created on every call. The overrides come first and
         * the flag chain second, which must match the constructor's parameter order. Both values
         * come from the same providers that back getExperimentsOverrides and getFlagRepository.
         */
        @Override
        public SavedExperimentsProvider getSavedExperimentsProvider() {
            return new SavedExperimentsProvider(
                    experimentsOverridesProvider.get(),
                    flagRepositoryProvider.get());
        }

        /**
         * A new AccountUpgradeSuccessUseCase is created on every call. It is assembled from the
         * shared dispatchers, the StashUpdater provider and the accounts-retriever provider. The
         * last of these also backs getAccountsRetriever.
         */
        @Override
        public AccountUpgradeSuccessUseCase getAccountUpgradeSuccessUseCase() {
            return new AccountUpgradeSuccessUseCase(
                    provideCoroutineDispatchersProvider.get(),
                    upgradeStatusStashUpdaterProvider.get(),
                    provideAccountsRetrieverProvider.get());
        }

        @Override
        public CurrentAccountAnalyticsHelper getCurrentAccountAnalyticsHelper() {
            return currentAccountAnalyticsHelperProvider.get();
        }

        @Override
        public TrackIdReporter getAuthByTrackReporter() {
            return authByTrackReporterProvider.get();
        }

        @Override
        public NotificationHelper getNotificationHelper() {
            return notificationHelperProvider.get();
        }

        @Override
        public TokenProvider getClientTokenGettingInteractor() {
            return clientTokenGettingInteractorProvider.get();
        }

        /**
         * PushPayloadFactory takes no dependencies here. Every call returns a fresh instance, so
         * no state is shared between callers.
         */
        @Override
        public PushPayloadFactory getPushPayloadFactory() {
            return new PushPayloadFactory();
        }

        @Override
        public CoroutineScopes getCoroutineScopes() {
            return provideCoroutineScopesProvider.get();
        }

        /**
         * A new AuthInWebViewViewModel is created on every call. This component keeps no reference
         * to it, so whoever calls this owns its lifetime. It receives the same AuthByCookieUseCase
         * provider as getAuthByCookieUseCase, and the same EventReporter2 provider as
         * getEventReporter.
         */
        @Override
        public AuthInWebViewViewModel getAuthInWebViewViewModel() {
            return new AuthInWebViewViewModel(
                    authByCookieUseCaseProvider.get(),
                    provideEventReporterProvider.get());
        }

        /**
         * Returns the stored properties object directly, with no provider in between.
         */
        @Override
        public PassportProperties getProperties() {
            return setProperties;
        }

        @Override
        public DomikStatefulReporter getStatefulReporter() {
            return domikStatefulReporterProvider.get();
        }

        @Override
        public SocialAnalyticsReporter getSocialReporter() {
            return socialReporterProvider.get();
        }

        @Override
        public SlothPermissionsCheckPerformConfigurationHolder getSlothStandalonePerformConfiguration() {
            return slothStandalonePerformConfigurationProvider.get();
        }

        @Override
        public SlothPushNotificationPerformConfigurationHolder getSlothWebCardPerformConfiguration() {
            return slothWebCardPerformConfigurationProvider.get();
        }

        @Override
        public SlothUserMenuPerformConfigurationHolder getSlothUserMenuPerformConfiguration() {
            return slothUserMenuPerformConfigurationProvider.get();
        }

        @Override
        public MasterTokenRevoker getMasterTokenRevoker() {
            return masterTokenRevokerProvider.get();
        }

        @Override
        public GetSuggestedLanguageUseCase getSuggestedLanguageUseCase() {
            return suggestedLanguageUseCaseProvider.get();
        }

        /**
         * getUrlRestorer calls this too, so the locale helper bound here is the one the restorer
         * receives.
         */
        @Override
        public LocaleContextHelper getLocaleHelper() {
            return localeHelperProvider.get();
        }

        /**
         * Reads the same provider that getUrlRestorer passes to its constructor.
         */
        @Override
        public ApplicationDetailsProvider getApplicationDetailsProvider() {
            return bindApplicationDetailsProvider.get();
        }

        @Override
        public ActivityAnalyticsReporter getSocialBrowserReporter() {
            return socialBrowserReporterProvider.get();
        }

        @Override
        public OkHttpClient getOkHttpClient() {
            return provideOkHttpClientProvider.get();
        }
    }

}
