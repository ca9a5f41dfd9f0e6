package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl_Factory;
import com.yandex.passport.common.coroutine.CoroutineScopesImpl;
import com.yandex.passport.common.coroutine.ScopeFactory_Factory;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.ContextHelperImpl_Factory;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.account.CurrentAccountManagerFactory;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.analytics.IEventReporter;
import com.yandex.passport.internal.common.ClientInfoProvider;
import com.yandex.passport.internal.common.ContextPropertiesImpl_Factory;
import com.yandex.passport.internal.common.ProviderFactory;
import com.yandex.passport.internal.core.accounts.AccountHelperFactory;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsCreatorFactory;
import com.yandex.passport.internal.core.accounts.AccountsRemoverFactory;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsStore;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.ContextStorageFactory;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer;
import com.yandex.passport.internal.core.announcing.AnnounceSender;
import com.yandex.passport.internal.core.announcing.AnnounceSenderFactory;
import com.yandex.passport.internal.core.announcing.AnnouncingControllerFactory;
import com.yandex.passport.internal.core.announcing.AnnouncingHelper;
import com.yandex.passport.internal.core.announcing.AnnouncingProcessorFactory;
import com.yandex.passport.internal.core.tokens.ClientTokenFactory;
import com.yandex.passport.internal.core.tokens.TokenRevoker;
import com.yandex.passport.internal.credentials.CredentialsFactory;
import com.yandex.passport.internal.credentials.MasterCredentials;
import com.yandex.passport.internal.di.module.AccountsUpdaterFactory;
import com.yandex.passport.internal.di.module.AnalyticsCoreFactory;
import com.yandex.passport.internal.di.module.AnalyticsHelperFactory;
import com.yandex.passport.internal.di.module.AnalyticsNetworkFactory;
import com.yandex.passport.internal.di.module.AnalyticsTrackerWrapperFactory;
import com.yandex.passport.internal.di.module.AndroidAccountManagerHelperFactory;
import com.yandex.passport.internal.di.module.BackendFactory;
import com.yandex.passport.internal.di.module.BackendImplFactory;
import com.yandex.passport.internal.di.module.BackendReporterFactory;
import com.yandex.passport.internal.di.module.BaseNetworkUseCaseFactory;
import com.yandex.passport.internal.di.module.BaseOkHttpUseCaseFactory;
import com.yandex.passport.internal.di.module.ClientMapFactory;
import com.yandex.passport.internal.di.module.ClockFactory;
import com.yandex.passport.internal.di.module.CommonImplFactory;
import com.yandex.passport.internal.di.module.CommonModule;
import com.yandex.passport.internal.di.module.ContextDataStoreFactory;
import com.yandex.passport.internal.di.module.ContextPermissionFactory;
import com.yandex.passport.internal.di.module.CoroutineContextsImplFactory;
import com.yandex.passport.internal.di.module.CoroutineUtilsImplFactory;
import com.yandex.passport.internal.di.module.DataStoreManagerFactory;
import com.yandex.passport.internal.di.module.DatabaseFactory;
import com.yandex.passport.internal.di.module.DatabaseHelperFactory;
import com.yandex.passport.internal.di.module.DatabaseWrapperFactory;
import com.yandex.passport.internal.di.module.DiModuleBase;
import com.yandex.passport.internal.di.module.EventReporterFactory;
import com.yandex.passport.internal.di.module.ExperimentsExcluderFactory;
import com.yandex.passport.internal.di.module.ExperimentsFactory;
import com.yandex.passport.internal.di.module.ExtraUidsDaoFactory;
import com.yandex.passport.internal.di.module.MetricaReporterFactory;
import com.yandex.passport.internal.di.module.ModuleUtils;
import com.yandex.passport.internal.di.module.NetworkClientFactory;
import com.yandex.passport.internal.di.module.OkHttpClientFactory;
import com.yandex.passport.internal.di.module.ProcessModule;
import com.yandex.passport.internal.di.module.ProductionBackendClientFactory;
import com.yandex.passport.internal.di.module.ProductionNetworkClientFactory;
import com.yandex.passport.internal.di.module.RcBackendClientFactory;
import com.yandex.passport.internal.di.module.RcNetworkClientFactory;
import com.yandex.passport.internal.di.module.SyncAdapterFactory;
import com.yandex.passport.internal.di.module.TeamTestingFrontendClientFactory;
import com.yandex.passport.internal.di.module.TestingBackendClientFactory;
import com.yandex.passport.internal.di.module.TestingFrontendClientFactory;
import com.yandex.passport.internal.di.module.TestingNetworkClientFactory;
import com.yandex.passport.internal.di.module.TldClientFactory;
import com.yandex.passport.internal.features.ReportingFeature_Factory;
import com.yandex.passport.internal.flags.DebugPanelFlagResolver;
import com.yandex.passport.internal.flags.DebugPanelFlagResolver_Factory;
import com.yandex.passport.internal.flags.ExperimentsFlagResolver;
import com.yandex.passport.internal.flags.ExperimentsFlagResolver_Factory;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver_Factory;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.flags.FlagResolverChain_Factory;
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter;
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter_Factory;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides_Factory;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.DatabaseProviderFactory;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.helper.LocaleHelper_Factory;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl_Factory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.CommonBackendQueryFactory;
import com.yandex.passport.internal.network.RequestCreatorFactory;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl_Factory;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequestFactory_Factory;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest_Factory;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequestFactory_Factory;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest_Factory;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.FrontendClient;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManagerFactory;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCaseFactory;
import com.yandex.passport.internal.push.PushAvailabilityDetectorFactory;
import com.yandex.passport.internal.push.PushSubscriberFactory;
import com.yandex.passport.internal.push.PushSubscriptionSchedulerFactory;
import com.yandex.passport.internal.push.PushSubscriptionTimeDispatcherFactory;
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformerFactory;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.InternalReporterFactory;
import com.yandex.passport.internal.report.ReportConfigFactory;
import com.yandex.passport.internal.report.ReportContext;
import com.yandex.passport.internal.report.ReportHandlerFactory;
import com.yandex.passport.internal.report.ReportSink;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.report.reporters.AccountReporterFactory;
import com.yandex.passport.internal.report.reporters.SessionReporterFactory;
import com.yandex.passport.internal.sso.SsoApplicationsResolverFactory;
import com.yandex.passport.internal.sso.SsoContentProviderClientFactory;
import com.yandex.passport.internal.sso.SsoDisablerFactory;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelperFactory;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncerFactory;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.storage.PreferenceStorageFactory;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl_Factory;
import com.yandex.passport.internal.util.Sha256Encoder;
import com.yandex.passport.internal.util.Sha256Encoder_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Holds the process-wide component implementation. All bindings are built once, in a single pass
 * of initialize.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Every provider field is assigned inside initialize. Fields that take part in a cycle start
     * as placeholders and are completed at the end of that method.
     */
    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private Provider<AccountLastActionHelper> accountLastActionHelperProvider;
        private Provider<AccountsBackuper> accountsBackuperProvider;
        private Provider<AccountsAnnouncer> accountsChangesAnnouncerProvider;
        private Provider<AnnounceSender> accountsChangesSelfAnnouncerProvider;
        private Provider<AccountRemover> accountsRemoverProvider;
        private Provider<AccountsSaver> accountsSaverProvider;
        private Provider<AnnouncingHelper> announcingHelperProvider;
        private Provider<ClientInfoProvider> applicationDetailsProviderImplProvider;
        private Provider<BaseUrlDispatcherImpl> baseUrlDispatcherImplProvider;
        private Provider<ApplicationDetailsProvider> bindApplicationDetailsProvider;
        private Provider<CommonBackendQuery> commonBackendQueryProvider;
        private Provider<ReportContext> commonParamsProvider;
        private Provider<AppContextHelper> contextUtilsProvider;
        private Provider<CoroutineDispatchersImpl> coroutineDispatchersImplProvider;
        private Provider<CoroutineScopesImpl> coroutineScopesImplProvider;
        private Provider<CurrentAccountManager> currentAccountManagerProvider;
        private Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;
        private Provider<DebugPanelFlagResolver> debugPanelFlagResolverProvider;
        private Provider<EventReporter> eventReporterProvider;
        private Provider<ExperimentsFilter> experimentsFilterProvider;
        private Provider<ExperimentsOverrides> experimentsOverridesProvider;
        private Provider<FeatureFlagResolver> featureFlagResolverProvider;
        private Provider<FlagResolverChain> flagRepositoryProvider;
        private Provider<GreatAgainPushSubscriptionManager> greatAgainPushSubscriptionManagerProvider;
        private Provider<Sha256Encoder> hashEncoderProvider;
        private Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider;
        private Provider<LocaleHelper> localeHelperProvider;
        /**
         * Integer environment keys map to backend clients. Key k here and key k in the frontend
         * map name the same environment.
         */
        private Provider<Map<Integer, BackendClient>> mapOfIntegerAndBackendClientProvider;
        private Provider<Map<Integer, FrontendClient>> mapOfIntegerAndFrontendClientProvider;
        private Provider<MasterCredentials> masterCredentialsProvider;
        private Provider<AccountReporter> masterTokenActionReporterProvider;
        private Provider<AccountsStore> masterTokenEncrypterProvider;
        private Provider<TokenRevoker> masterTokenRevokerProvider;
        private Provider<MasterTokenTombstoneManagerImpl> masterTokenTombstoneManagerImplProvider;
        /**
         * The metrica reporter binding is typed as ReportSink. It is distinct from
         * provideReporterProvider, which wraps it.
         */
        private Provider<ReportSink> metricaReporterProvider;
        private Provider<ExperimentsFlagResolver> overrideFeatureFlagResolverProvider;
        private Provider<PassportPushRegistrationUseCase> passportPushRegistrationUseCaseProvider;
        private Provider<PreferenceStorage> preferenceStorageProvider;
        private Provider<AccountsRetriever> provideAccountsRetrieverProvider;
        private Provider<AccountsUpdater> provideAccountsUpdaterProvider;
        private Provider<AnalyticalIdentifiersProvider> provideAnalyticalIdentifiersProvider;
        private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
        private Provider<IEventReporter> provideAnalyticsTrackerWrapperProvider;
        private Provider<AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider;
        private Provider<ApiEnvironmentRegistry> provideBackendClientChooserProvider;
        private Provider<BackendParser> provideBackendParserProvider;
        private Provider<AnalyticsLogger> provideBackendReporterProvider;
        private Provider<BaseOkHttpUseCase> provideBaseOkHttpUseCaseProvider;
        private Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider;
        private Provider<Clock> provideClockProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        // Scoped bindings are wrapped once in DoubleCheck unless the factory already is one;
        // cyclic bindings go through DelegateFactory placeholders whose delegates are set at the end.
        private void initialize(CommonModule commonModule, ProcessModule processModule, ModuleUtils moduleUtils,
                DiModuleBase diModuleBase, Context context, IReporterInternal iReporterInternal,
                PassportProperties passportProperties) {
            // Every factory below receives its provider arguments when it is constructed. A field
            // read here before it has been assigned passes null into that factory. So this order
            // must put producers before consumers, and any cycle must go through a placeholder
            // created ahead of its first consumer.
            Objects.requireNonNull(context, "instance cannot be null");
            // Context, properties and reporter are passed in at creation, not built. Their
            // instance providers are the roots that every later factory reads.
            Factory<Context> contextInstance = InstanceFactory.create(context);
            this.setApplicationContextProvider = contextInstance;
            // The database helper is consumed by the extra-uid DAO, the GCM subscription DAO, the
            // token revoker, the last-action helper, the push subscription manager and the
            // accounts remover. It must stay above all of them.
            Provider databaseFactory = new DatabaseFactory(processModule, contextInstance);
            this.provideDatabaseHelperProvider = !(databaseFactory instanceof DoubleCheck) ? DoubleCheck.provider(databaseFactory) : databaseFactory;
            Provider legacyDatabaseFactory = new DatabaseHelperFactory(processModule, this.setApplicationContextProvider);
            this.provideLegacyDatabaseHelperProvider = !(legacyDatabaseFactory instanceof DoubleCheck) ? DoubleCheck.provider(legacyDatabaseFactory) : legacyDatabaseFactory;
            // A null properties object throws here. This happens after the database providers
            // exist but before anything reads properties.
            Objects.requireNonNull(passportProperties, "instance cannot be null");
            Factory<PassportProperties> propertiesInstance = InstanceFactory.create(passportProperties);
            this.setPropertiesProvider = propertiesInstance;
            // One OkHttp client provider is shared by all five backend clients and by
            // BaseOkHttpUseCaseFactory.
            Provider okHttpClientFactory = new OkHttpClientFactory(moduleUtils, propertiesInstance);
            this.provideOkHttpClientProvider = !(okHttpClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(okHttpClientFactory) : okHttpClientFactory;
            // The wrapped clock provider feeds the experiments holder, backend parser,
            // tombstone-free account helper, sync adapter, announcing helper, last-action helper
            // and push time dispatcher.
            Provider clockFactory = new ClockFactory(diModuleBase);
            if (!(clockFactory instanceof DoubleCheck)) {
                clockFactory = DoubleCheck.provider(clockFactory);
            }
            this.provideClockProvider = clockFactory;
            // The excluder and the filter are stored unwrapped, unlike most bindings here. The
            // filter factory receives the raw excluder factory.
            ExperimentsExcluderFactory experimentsExcluderFactory = new ExperimentsExcluderFactory(diModuleBase, this.setApplicationContextProvider);
            this.provideExperimentsExcluderProvider = experimentsExcluderFactory;
            ExperimentsFilter_Factory experimentsFilterFactory = new ExperimentsFilter_Factory(experimentsExcluderFactory);
            this.experimentsFilterProvider = experimentsFilterFactory;
            // clockFactory is the same wrapped provider object just stored in
            // provideClockProvider. Passing the local or the field gives the factory the same
            // reference.
            Provider experimentsHolderFactory = new ExperimentsFactory(diModuleBase, this.setApplicationContextProvider, clockFactory, experimentsFilterFactory);
            this.provideExperimentsHolderProvider = !(experimentsHolderFactory instanceof DoubleCheck) ? DoubleCheck.provider(experimentsHolderFactory) : experimentsHolderFactory;
            Provider experimentsOverridesFactory = new ExperimentsOverrides_Factory(this.setApplicationContextProvider);
            this.experimentsOverridesProvider = !(experimentsOverridesFactory instanceof DoubleCheck) ? DoubleCheck.provider(experimentsOverridesFactory) : experimentsOverridesFactory;
            // This is a static shared factory instance. The wrap, when applied, creates a
            // per-component provider and leaves the shared factory itself untouched.
            Provider featureFlagResolverFactory = FeatureFlagResolver_Factory.InstanceHolder.INSTANCE;
            this.featureFlagResolverProvider = !(featureFlagResolverFactory instanceof DoubleCheck) ? DoubleCheck.provider(featureFlagResolverFactory) : featureFlagResolverFactory;
            // The override resolver needs both the experiments holder and the overrides. Both are
            // assigned on the lines above.
            Provider overrideFlagResolverFactory = new ExperimentsFlagResolver_Factory(this.provideExperimentsHolderProvider, this.experimentsOverridesProvider);
            this.overrideFeatureFlagResolverProvider = !(overrideFlagResolverFactory instanceof DoubleCheck) ? DoubleCheck.provider(overrideFlagResolverFactory) : overrideFlagResolverFactory;
            Provider debugPanelFlagResolverFactory = DebugPanelFlagResolver_Factory.InstanceHolder.INSTANCE;
            if (!(debugPanelFlagResolverFactory instanceof DoubleCheck)) {
                debugPanelFlagResolverFactory = DoubleCheck.provider(debugPanelFlagResolverFactory);
            }
            this.debugPanelFlagResolverProvider = debugPanelFlagResolverFactory;
            // The flag chain takes the holder, the overrides and all three resolvers, so all five
            // must be ready first. Its result is read later by the base-url dispatcher, the
            // reporting feature, the push time dispatcher, the SSO disabler, the push subscription
            // manager and the scheduler. Changing the chain affects all of them.
            Provider flagRepositoryFactory = new FlagResolverChain_Factory(this.provideExperimentsHolderProvider, this.experimentsOverridesProvider, this.featureFlagResolverProvider, this.overrideFeatureFlagResolverProvider, debugPanelFlagResolverFactory);
            if (!(flagRepositoryFactory instanceof DoubleCheck)) {
                flagRepositoryFactory = DoubleCheck.provider(flagRepositoryFactory);
            }
            this.flagRepositoryProvider = flagRepositoryFactory;
            // The implementation factory is left unwrapped. Only the BaseUrlDispatcher binding
            // built from it on the next line is wrapped.
            BaseUrlDispatcherImpl_Factory baseUrlDispatcherImplFactory = new BaseUrlDispatcherImpl_Factory(this.setPropertiesProvider, flagRepositoryFactory);
            this.baseUrlDispatcherImplProvider = baseUrlDispatcherImplFactory;
            Provider baseUrlDispatcherFactory = new BackendImplFactory(moduleUtils, baseUrlDispatcherImplFactory);
            this.provideBaseUrlDispatcherProvider = !(baseUrlDispatcherFactory instanceof DoubleCheck) ? DoubleCheck.provider(baseUrlDispatcherFactory) : baseUrlDispatcherFactory;
            // A null reporter fails here, after the flag and base-url providers have already been
            // built. initialize then stops, so no partly built graph is used.
            Objects.requireNonNull(iReporterInternal, "instance cannot be null");
            this.setIReporterInternalProvider = InstanceFactory.create(iReporterInternal);
            // LocaleHelper reads only properties. ContextHelperImpl below depends on it.
            Provider localeHelperFactory = new LocaleHelper_Factory(this.setPropertiesProvider);
            if (!(localeHelperFactory instanceof DoubleCheck)) {
                localeHelperFactory = DoubleCheck.provider(localeHelperFactory);
            }
            this.localeHelperProvider = localeHelperFactory;
            // contextUtilsProvider is passed to every backend and frontend client, to the
            // analytics tracker wrapper and to the report config. It must precede all of them.
            Provider contextUtilsFactory = new ContextHelperImpl_Factory(this.setApplicationContextProvider, localeHelperFactory);
            if (!(contextUtilsFactory instanceof DoubleCheck)) {
                contextUtilsFactory = DoubleCheck.provider(contextUtilsFactory);
            }
            this.contextUtilsProvider = contextUtilsFactory;
            // The tracker wrapper joins the metrica reporter, the experiments holder and the
            // context helper. Backend parser, backend reporter and EventReporterFactory all
            // consume it.
            Provider analyticsTrackerWrapperFactory = new AnalyticsTrackerWrapperFactory(diModuleBase, this.setIReporterInternalProvider, this.provideExperimentsHolderProvider, contextUtilsFactory);
            if (!(analyticsTrackerWrapperFactory instanceof DoubleCheck)) {
                analyticsTrackerWrapperFactory = DoubleCheck.provider(analyticsTrackerWrapperFactory);
            }
            this.provideAnalyticsTrackerWrapperProvider = analyticsTrackerWrapperFactory;
            // Despite its name, this is the BackendParser binding. It is built from the tracker
            // wrapper and the clock.
            Provider backendParserFactory = new AnalyticsNetworkFactory(moduleUtils, analyticsTrackerWrapperFactory, this.provideClockProvider);
            this.provideBackendParserProvider = !(backendParserFactory instanceof DoubleCheck) ? DoubleCheck.provider(backendParserFactory) : backendParserFactory;
            // The backend reporter (AnalyticsLogger) is shared by all backend clients and by both
            // push request factories.
            Provider backendReporterFactory = new BackendReporterFactory(moduleUtils, this.provideAnalyticsTrackerWrapperProvider);
            this.provideBackendReporterProvider = !(backendReporterFactory instanceof DoubleCheck) ? DoubleCheck.provider(backendReporterFactory) : backendReporterFactory;
            // Dispatchers come first because the scope factory and the CoroutineUtils binding are
            // both built from them.
            Provider coroutineDispatchersImplFactory = CoroutineDispatchersImpl_Factory.InstanceHolder.INSTANCE;
            if (!(coroutineDispatchersImplFactory instanceof DoubleCheck)) {
                coroutineDispatchersImplFactory = DoubleCheck.provider(coroutineDispatchersImplFactory);
            }
            this.coroutineDispatchersImplProvider = coroutineDispatchersImplFactory;
            Provider coroutineScopesImplFactory = new ScopeFactory_Factory(coroutineDispatchersImplFactory);
            if (!(coroutineScopesImplFactory instanceof DoubleCheck)) {
                coroutineScopesImplFactory = DoubleCheck.provider(coroutineScopesImplFactory);
            }
            this.coroutineScopesImplProvider = coroutineScopesImplFactory;
            // provideCoroutineScopesProvider wraps the scopes implementation. Analytical
            // identifiers and the subscription enqueue performer read it.
            Provider coroutineScopesFactory = new CoroutineContextsImplFactory(coroutineScopesImplFactory);
            this.provideCoroutineScopesProvider = !(coroutineScopesFactory instanceof DoubleCheck) ? DoubleCheck.provider(coroutineScopesFactory) : coroutineScopesFactory;
            // provideCoroutineDispatchersProvider is the binding that later network and push use
            // cases receive. They do not receive coroutineDispatchersImplProvider directly.
            Provider coroutineDispatchersFactory = new CoroutineUtilsImplFactory(this.coroutineDispatchersImplProvider);
            if (!(coroutineDispatchersFactory instanceof DoubleCheck)) {
                coroutineDispatchersFactory = DoubleCheck.provider(coroutineDispatchersFactory);
            }
            this.provideCoroutineDispatchersProvider = coroutineDispatchersFactory;
            // Analytical identifiers need the context, the scopes and the dispatchers. The
            // analytics helper and the common backend query both depend on this binding.
            Provider analyticalIdentifiersFactory = new AnalyticsCoreFactory(diModuleBase, this.setApplicationContextProvider, this.provideCoroutineScopesProvider, coroutineDispatchersFactory);
            this.provideAnalyticalIdentifiersProvider = !(analyticalIdentifiersFactory instanceof DoubleCheck) ? DoubleCheck.provider(analyticalIdentifiersFactory) : analyticalIdentifiersFactory;
            Provider analyticsHelperFactory = new AnalyticsHelperFactory(diModuleBase, this.setApplicationContextProvider, this.provideAnalyticalIdentifiersProvider, this.setPropertiesProvider);
            this.provideAnalyticsHelperProvider = !(analyticsHelperFactory instanceof DoubleCheck) ? DoubleCheck.provider(analyticsHelperFactory) : analyticsHelperFactory;
            // The implementation is stored as ClientInfoProvider. CommonImplFactory then exposes
            // it as ApplicationDetailsProvider, which is what the clients, the common query and
            // the tombstone manager receive.
            Provider applicationDetailsImplFactory = new ContextPropertiesImpl_Factory(this.setApplicationContextProvider, this.setPropertiesProvider);
            if (!(applicationDetailsImplFactory instanceof DoubleCheck)) {
                applicationDetailsImplFactory = DoubleCheck.provider(applicationDetailsImplFactory);
            }
            this.applicationDetailsProviderImplProvider = applicationDetailsImplFactory;
            Provider applicationDetailsFactory = new CommonImplFactory(commonModule, applicationDetailsImplFactory);
            this.bindApplicationDetailsProvider = !(applicationDetailsFactory instanceof DoubleCheck) ? DoubleCheck.provider(applicationDetailsFactory) : applicationDetailsFactory;
            // Master credentials are derived from properties only. Every backend and frontend
            // client takes them as its last argument.
            Provider masterCredentialsFactory = new CredentialsFactory(this.setPropertiesProvider);
            this.masterCredentialsProvider = !(masterCredentialsFactory instanceof DoubleCheck) ? DoubleCheck.provider(masterCredentialsFactory) : masterCredentialsFactory;
            // The five backend clients share the same nine dependencies in the same order. The two
            // team variants (318, 322) also take properties, inserted before the application
            // details. Argument order must match each factory constructor.
            Provider productionBackendClientFactory = new NetworkClientFactory(moduleUtils, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideProductionBackendClientProvider = !(productionBackendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(productionBackendClientFactory) : productionBackendClientFactory;
            Provider teamProductionBackendClientFactory = new ProductionNetworkClientFactory(moduleUtils, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.setPropertiesProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideTeamProductionBackendClientProvider = !(teamProductionBackendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(teamProductionBackendClientFactory) : teamProductionBackendClientFactory;
            Provider testingBackendClientFactory = new TestingBackendClientFactory(moduleUtils, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideTestingBackendClientProvider = !(testingBackendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(testingBackendClientFactory) : testingBackendClientFactory;
            Provider teamTestingBackendClientFactory = new TestingNetworkClientFactory(moduleUtils, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.setPropertiesProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideTeamTestingBackendClientProvider = !(teamTestingBackendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(teamTestingBackendClientFactory) : teamTestingBackendClientFactory;
            Provider rcBackendClientFactory = new RcNetworkClientFactory(moduleUtils, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideRcBackendClientProvider = !(rcBackendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(rcBackendClientFactory) : rcBackendClientFactory;
            // Backend clients keyed by environment.
            MapFactory.Builder backendClients = MapFactory.builder(5);
            // Keys 1 to 5 go in ascending order, so the backend map iterates as production, team
            // production, testing, team testing, rc.
            Integer key = 1;
            // The key is a boxed literal and cannot be null. The provider check fails with a
            // NullPointerException labelled "provider" if a reordering leaves the field unassigned
            // before it is put in the map.
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideProductionBackendClientProvider, "provider");
            backendClients.put(key, this.provideProductionBackendClientProvider);
            key = 2;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideTeamProductionBackendClientProvider, "provider");
            backendClients.put(key, this.provideTeamProductionBackendClientProvider);
            key = 3;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideTestingBackendClientProvider, "provider");
            backendClients.put(key, this.provideTestingBackendClientProvider);
            key = 4;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideTeamTestingBackendClientProvider, "provider");
            backendClients.put(key, this.provideTeamTestingBackendClientProvider);
            key = 5;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideRcBackendClientProvider, "provider");
            backendClients.put(key, this.provideRcBackendClientProvider);
            // This map provider is built only after all five entries have been inserted.
            // ClientMapFactory reads this field, not the local map.
            this.mapOfIntegerAndBackendClientProvider = backendClients.build();
            // The TLD resolver is a static shared factory. All five frontend clients receive the
            // same wrapped provider.
            Provider tldResolverFactory = ProviderFactory.InstanceHolder.INSTANCE;
            this.tldResolverProvider = !(tldResolverFactory instanceof DoubleCheck) ? DoubleCheck.provider(tldResolverFactory) : tldResolverFactory;
            // The frontend clients share seven dependencies in the same order. None of them takes
            // the OkHttp client or the backend parser.
            Provider productionFrontendClientFactory = new TldClientFactory(moduleUtils, this.contextUtilsProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideProductionFrontendClientProvider = !(productionFrontendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(productionFrontendClientFactory) : productionFrontendClientFactory;
            Provider testingFrontendClientFactory = new TestingFrontendClientFactory(moduleUtils, this.contextUtilsProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            // The condition is written the other way round from its neighbours, but the result is
            // the same: the factory is wrapped unless it already is a DoubleCheck.
            this.provideTestingFrontendClientProvider = testingFrontendClientFactory instanceof DoubleCheck ? testingFrontendClientFactory : DoubleCheck.provider(testingFrontendClientFactory);
            // The team frontend client is produced by ProductionBackendClientFactory, and the rc
            // frontend client (361) by RcBackendClientFactory. They are stored under frontend keys
            // 2 and 5.
            Provider teamFrontendClientFactory = new ProductionBackendClientFactory(moduleUtils, this.contextUtilsProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideTeamFrontendClientProvider = !(teamFrontendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(teamFrontendClientFactory) : teamFrontendClientFactory;
            Provider teamTestingFrontendClientFactory = new TeamTestingFrontendClientFactory(moduleUtils, this.contextUtilsProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideTeamTestingFrontendClientProvider = !(teamTestingFrontendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(teamTestingFrontendClientFactory) : teamTestingFrontendClientFactory;
            Provider rcFrontendClientFactory = new RcBackendClientFactory(moduleUtils, this.contextUtilsProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider);
            this.provideRcFrontendClientProvider = !(rcFrontendClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(rcFrontendClientFactory) : rcFrontendClientFactory;
            // Frontend clients keyed by environment.
            MapFactory.Builder frontendClients = MapFactory.builder(5);
            key = 1;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideProductionFrontendClientProvider, "provider");
            frontendClients.put(key, this.provideProductionFrontendClientProvider);
            // Frontend keys are inserted as 1, 3, 2, 4, 5. A LinkedHashMap keeps insertion order,
            // so iteration over this map puts testing before team production, unlike the backend
            // map. Lookups by key are unaffected.
            key = 3;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideTestingFrontendClientProvider, "provider");
            frontendClients.put(key, this.provideTestingFrontendClientProvider);
            key = 2;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideTeamFrontendClientProvider, "provider");
            frontendClients.put(key, this.provideTeamFrontendClientProvider);
            key = 4;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideTeamTestingFrontendClientProvider, "provider");
            frontendClients.put(key, this.provideTeamTestingFrontendClientProvider);
            key = 5;
            Objects.requireNonNull(key, "key");
            Objects.requireNonNull(this.provideRcFrontendClientProvider, "provider");
            frontendClients.put(key, this.provideRcFrontendClientProvider);
            // Both map providers must exist before ClientMapFactory is constructed on the next
            // line.
            this.mapOfIntegerAndFrontendClientProvider = frontendClients.build();
            Provider backendClientChooserFactory = new ClientMapFactory(moduleUtils, this.mapOfIntegerAndBackendClientProvider, this.mapOfIntegerAndFrontendClientProvider);
            this.provideBackendClientChooserProvider = !(backendClientChooserFactory instanceof DoubleCheck) ? DoubleCheck.provider(backendClientChooserFactory) : backendClientChooserFactory;
            // Preference storage is shared by the accounts store, the account manager helper, the
            // push subscriber, the current-account manager, push registration and the accounts
            // remover.
            Provider preferenceStorageFactory = new PreferenceStorageFactory(this.setApplicationContextProvider);
            this.preferenceStorageProvider = !(preferenceStorageFactory instanceof DoubleCheck) ? DoubleCheck.provider(preferenceStorageFactory) : preferenceStorageFactory;
            // This field is named for a token encrypter but holds the AccountsStore built from
            // context and preference storage.
            Provider masterTokenEncrypterFactory = new ContextStorageFactory(this.setApplicationContextProvider, this.preferenceStorageProvider);
            this.masterTokenEncrypterProvider = !(masterTokenEncrypterFactory instanceof DoubleCheck) ? DoubleCheck.provider(masterTokenEncrypterFactory) : masterTokenEncrypterFactory;
            // This is the IEventReporter-based reporter from the analytics tracker wrapper. It is
            // distinct from eventReporterProvider (461), which comes from the report handler
            // chain. Account, SSO and announcing code receive this one.
            Provider eventReporterFactory = new EventReporterFactory(diModuleBase, this.provideAnalyticsTrackerWrapperProvider);
            this.provideEventReporterProvider = !(eventReporterFactory instanceof DoubleCheck) ? DoubleCheck.provider(eventReporterFactory) : eventReporterFactory;
            // Data store, data store manager implementation, data store manager, tombstone
            // implementation and tombstone binding are built in strict sequence. Each factory
            // receives the local from the previous step.
            Provider dataStoreFactory = new ContextDataStoreFactory(this.setApplicationContextProvider);
            if (!(dataStoreFactory instanceof DoubleCheck)) {
                dataStoreFactory = DoubleCheck.provider(dataStoreFactory);
            }
            this.provideDataStoreProvider = dataStoreFactory;
            Provider dataStoreManagerImplFactory = new DataStoreManagerImpl_Factory(dataStoreFactory);
            if (!(dataStoreManagerImplFactory instanceof DoubleCheck)) {
                dataStoreManagerImplFactory = DoubleCheck.provider(dataStoreManagerImplFactory);
            }
            this.dataStoreManagerImplProvider = dataStoreManagerImplFactory;
            Provider dataStoreManagerFactory = new DataStoreManagerFactory(dataStoreManagerImplFactory);
            if (!(dataStoreManagerFactory instanceof DoubleCheck)) {
                dataStoreManagerFactory = DoubleCheck.provider(dataStoreManagerFactory);
            }
            this.provideDataStoreManagerProvider = dataStoreManagerFactory;
            // The tombstone manager needs the data store manager and the application details. Both
            // are assigned above.
            Provider tombstoneManagerImplFactory = new MasterTokenTombstoneManagerImpl_Factory(dataStoreManagerFactory, this.bindApplicationDetailsProvider);
            if (!(tombstoneManagerImplFactory instanceof DoubleCheck)) {
                tombstoneManagerImplFactory = DoubleCheck.provider(tombstoneManagerImplFactory);
            }
            this.masterTokenTombstoneManagerImplProvider = tombstoneManagerImplFactory;
            // The tombstone binding is consumed by the Android account manager helper at 418, so
            // the whole data-store chain must stay above that line.
            Provider tombstoneManagerFactory = new BackendFactory(moduleUtils, tombstoneManagerImplFactory);
            this.provideMasterTokenTombstoneManagerProvider = !(tombstoneManagerFactory instanceof DoubleCheck) ? DoubleCheck.provider(tombstoneManagerFactory) : tombstoneManagerFactory;
            // The extra-uid DAO is read both by the account manager helper and by the push
            // subscription manager.
            Provider extraUidsDaoFactory = new ExtraUidsDaoFactory(processModule, this.provideDatabaseHelperProvider);
            this.provideExtraUidsForPushSubscriptionDaoProvider = !(extraUidsDaoFactory instanceof DoubleCheck) ? DoubleCheck.provider(extraUidsDaoFactory) : extraUidsDaoFactory;
            // This helper has the widest set of account dependencies: context, accounts store,
            // event reporter, preferences, clock, tombstone manager and extra-uid DAO. The
            // accounts updater and the accounts remover build on it.
            Provider androidAccountManagerHelperFactory = new AndroidAccountManagerHelperFactory(diModuleBase, this.setApplicationContextProvider, this.masterTokenEncrypterProvider, this.provideEventReporterProvider, this.preferenceStorageProvider, this.provideClockProvider, this.provideMasterTokenTombstoneManagerProvider, this.provideExtraUidsForPushSubscriptionDaoProvider);
            this.provideAndroidAccountManagerHelperProvider = !(androidAccountManagerHelperFactory instanceof DoubleCheck) ? DoubleCheck.provider(androidAccountManagerHelperFactory) : androidAccountManagerHelperFactory;
            // The sync helper is consumed only by the accounts remover at 508.
            Provider syncHelperFactory = new SyncAdapterFactory(diModuleBase, this.setApplicationContextProvider, this.provideClockProvider);
            this.provideSyncHelperProvider = !(syncHelperFactory instanceof DoubleCheck) ? DoubleCheck.provider(syncHelperFactory) : syncHelperFactory;
            // The announcing helper becomes the first argument of the announcing controller at
            // 506.
            Provider announcingHelperFactory = new AnnouncingProcessorFactory(this.setApplicationContextProvider, this.provideClockProvider, this.provideEventReporterProvider);
            this.announcingHelperProvider = !(announcingHelperFactory instanceof DoubleCheck) ? DoubleCheck.provider(announcingHelperFactory) : announcingHelperFactory;
            // The backuper placeholder exists before the announcing controller at 506 needs it.
            // Its real factory (508) depends on the announcer, which itself depends on the
            // backuper, so one side of that cycle must start empty.
            this.accountsBackuperProvider = new DelegateFactory<>();
            Provider permissionManagerFactory = new ContextPermissionFactory(diModuleBase, this.setApplicationContextProvider);
            this.providePermissionManagerProvider = !(permissionManagerFactory instanceof DoubleCheck) ? DoubleCheck.provider(permissionManagerFactory) : permissionManagerFactory;
            // The plain OkHttp use case wraps the shared client with the dispatchers. The retrying
            // use case on 429 is layered on top of it.
            Provider baseOkHttpUseCaseFactory = new BaseOkHttpUseCaseFactory(moduleUtils, this.provideCoroutineDispatchersProvider, this.provideOkHttpClientProvider);
            this.provideBaseOkHttpUseCaseProvider = !(baseOkHttpUseCaseFactory instanceof DoubleCheck) ? DoubleCheck.provider(baseOkHttpUseCaseFactory) : baseOkHttpUseCaseFactory;
            Provider retryingOkHttpUseCaseFactory = new BaseNetworkUseCaseFactory(moduleUtils, this.provideCoroutineDispatchersProvider, this.provideBaseOkHttpUseCaseProvider);
            this.provideRetryingOkHttpUseCaseProvider = !(retryingOkHttpUseCaseFactory instanceof DoubleCheck) ? DoubleCheck.provider(retryingOkHttpUseCaseFactory) : retryingOkHttpUseCaseFactory;
            // The request creator builds on the base-url dispatcher. Both push request factories
            // share it and the common backend query.
            Provider requestCreatorFactory = new RequestCreatorFactory(this.provideBaseUrlDispatcherProvider);
            this.requestCreatorProvider = !(requestCreatorFactory instanceof DoubleCheck) ? DoubleCheck.provider(requestCreatorFactory) : requestCreatorFactory;
            // The common backend query combines the analytical identifiers with the application
            // details.
            Provider commonBackendQueryFactory = new CommonBackendQueryFactory(this.provideAnalyticalIdentifiersProvider, this.bindApplicationDetailsProvider);
            this.commonBackendQueryProvider = !(commonBackendQueryFactory instanceof DoubleCheck) ? DoubleCheck.provider(commonBackendQueryFactory) : commonBackendQueryFactory;
            // Both request-factory providers (435, 438) are stored unwrapped. Each push request
            // factory then receives its own one.
            this.requestFactoryProvider = new PushSubscribeRequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
            // Subscribe and unsubscribe requests are built from the same dispatchers, retrying use
            // case and backend reporter. They differ only in the request factory they take.
            Provider pushSubscribeRequestFactory = new PushSubscribeRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.requestFactoryProvider);
            this.pushSubscribeRequestProvider = !(pushSubscribeRequestFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushSubscribeRequestFactory) : pushSubscribeRequestFactory;
            this.requestFactoryProvider2 = new PushUnsubscribeRequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
            Provider pushUnsubscribeRequestFactory = new PushUnsubscribeRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.requestFactoryProvider2);
            this.pushUnsubscribeRequestProvider = !(pushUnsubscribeRequestFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushUnsubscribeRequestFactory) : pushUnsubscribeRequestFactory;
            // The GCM subscription DAO is shared by the push subscriber and the push subscription
            // manager.
            Provider gcmSubscriptionsDaoFactory = new DatabaseWrapperFactory(processModule, this.provideDatabaseHelperProvider);
            this.provideGcmSubscriptionsDaoProvider = !(gcmSubscriptionsDaoFactory instanceof DoubleCheck) ? DoubleCheck.provider(gcmSubscriptionsDaoFactory) : gcmSubscriptionsDaoFactory;
            // The announcer placeholder is created before the accounts updater (464) and the
            // accounts remover (508), which both take it. Its delegate is set at 507.
            this.accountsChangesAnnouncerProvider = new DelegateFactory<>();
            // The token revoker needs the database helper, the backend client registry and the
            // event reporter. All three are assigned above.
            Provider masterTokenRevokerFactory = new ClientTokenFactory(this.provideDatabaseHelperProvider, this.provideBackendClientChooserProvider, this.provideEventReporterProvider);
            this.masterTokenRevokerProvider = !(masterTokenRevokerFactory instanceof DoubleCheck) ? DoubleCheck.provider(masterTokenRevokerFactory) : masterTokenRevokerFactory;
            // The metrica reporter, the reporter wrapping it, the common report parameters and the
            // reporting feature must all exist before the report handler is built at 457.
            Provider metricaReporterFactory = new InternalReporterFactory(this.setIReporterInternalProvider);
            if (!(metricaReporterFactory instanceof DoubleCheck)) {
                metricaReporterFactory = DoubleCheck.provider(metricaReporterFactory);
            }
            this.metricaReporterProvider = metricaReporterFactory;
            Provider reporterFactory = new MetricaReporterFactory(diModuleBase, metricaReporterFactory);
            this.provideReporterProvider = !(reporterFactory instanceof DoubleCheck) ? DoubleCheck.provider(reporterFactory) : reporterFactory;
            Provider commonParamsFactory = new ReportConfigFactory(this.provideExperimentsHolderProvider, this.contextUtilsProvider);
            this.commonParamsProvider = !(commonParamsFactory instanceof DoubleCheck) ? DoubleCheck.provider(commonParamsFactory) : commonParamsFactory;
            // The reporting feature reads the flag chain. The report handler, the account reporter
            // and the session reporter all receive it.
            Provider reportingFeatureFactory = new ReportingFeature_Factory(this.flagRepositoryProvider);
            this.reportingFeatureProvider = !(reportingFeatureFactory instanceof DoubleCheck) ? DoubleCheck.provider(reportingFeatureFactory) : reportingFeatureFactory;
            Provider reportEventReporterFactory = new ReportHandlerFactory(this.provideReporterProvider, this.commonParamsProvider, this.reportingFeatureProvider);
            if (!(reportEventReporterFactory instanceof DoubleCheck)) {
                reportEventReporterFactory = DoubleCheck.provider(reportEventReporterFactory);
            }
            // The report-handler event reporter feeds the account reporter (462) and the session
            // reporter (470). It does not feed the IEventReporter consumers.
            this.eventReporterProvider = reportEventReporterFactory;
            Provider masterTokenActionReporterFactory = new AccountReporterFactory(reportEventReporterFactory, this.reportingFeatureProvider);
            this.masterTokenActionReporterProvider = !(masterTokenActionReporterFactory instanceof DoubleCheck) ? DoubleCheck.provider(masterTokenActionReporterFactory) : masterTokenActionReporterFactory;
            // The accounts updater captures the announcer placeholder from 443. Its delegate is
            // set only at 507, so the updater can be constructed here, but the announcer is not
            // reachable through it until then.
            Provider accountsUpdaterFactory = new AccountsUpdaterFactory(diModuleBase, this.provideAndroidAccountManagerHelperProvider, this.accountsChangesAnnouncerProvider, this.provideEventReporterProvider, this.masterTokenRevokerProvider, this.masterTokenActionReporterProvider);
            this.provideAccountsUpdaterProvider = !(accountsUpdaterFactory instanceof DoubleCheck) ? DoubleCheck.provider(accountsUpdaterFactory) : accountsUpdaterFactory;
            // The push time dispatcher combines the clock with the flag chain.
            Provider pushSubscriptionTimeDispatcherFactory = new PushSubscriptionTimeDispatcherFactory(this.provideClockProvider, this.flagRepositoryProvider);
            this.pushSubscriptionTimeDispatcherProvider = !(pushSubscriptionTimeDispatcherFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushSubscriptionTimeDispatcherFactory) : pushSubscriptionTimeDispatcherFactory;
            // The SHA-256 encoder is a static shared factory. The push subscriber and the push
            // subscription manager receive the same provider.
            Provider hashEncoderFactory = Sha256Encoder_Factory.InstanceHolder.INSTANCE;
            this.hashEncoderProvider = !(hashEncoderFactory instanceof DoubleCheck) ? DoubleCheck.provider(hashEncoderFactory) : hashEncoderFactory;
            Provider pushReporterFactory = new SessionReporterFactory(this.eventReporterProvider, this.reportingFeatureProvider);
            this.pushReporterProvider = !(pushReporterFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushReporterFactory) : pushReporterFactory;
            // The push subscriber needs both request types, the GCM DAO, the accounts updater, the
            // time dispatcher, the encoder, preferences and the session reporter. All of them are
            // assigned above.
            Provider pushSubscriberFactory = new PushSubscriberFactory(this.pushSubscribeRequestProvider, this.pushUnsubscribeRequestProvider, this.provideGcmSubscriptionsDaoProvider, this.provideAccountsUpdaterProvider, this.pushSubscriptionTimeDispatcherProvider, this.hashEncoderProvider, this.preferenceStorageProvider, this.pushReporterProvider);
            this.pushSubscriberProvider = !(pushSubscriberFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushSubscriberFactory) : pushSubscriberFactory;
            // The accounts-retriever placeholder is created before CurrentAccountManagerFactory
            // and the push subscription manager capture it.
            this.provideAccountsRetrieverProvider = new DelegateFactory<>();
            Provider pushAvailabilityDetectorFactory = new PushAvailabilityDetectorFactory(this.setApplicationContextProvider);
            this.pushAvailabilityDetectorProvider = !(pushAvailabilityDetectorFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushAvailabilityDetectorFactory) : pushAvailabilityDetectorFactory;
            Provider currentAccountManagerFactory = new CurrentAccountManagerFactory(this.preferenceStorageProvider, this.provideAccountsRetrieverProvider);
            this.currentAccountManagerProvider = !(currentAccountManagerFactory instanceof DoubleCheck) ? DoubleCheck.provider(currentAccountManagerFactory) : currentAccountManagerFactory;
            // The push subscription manager has eleven dependencies, among them the
            // accounts-retriever placeholder and the flag chain. Its position after 477 is needed
            // because it takes currentAccountManagerProvider.
            Provider pushSubscriptionManagerFactory = new GreatAgainPushSubscriptionManagerFactory(this.setPropertiesProvider, this.pushSubscriberProvider, this.provideAccountsRetrieverProvider, this.provideGcmSubscriptionsDaoProvider, this.provideExtraUidsForPushSubscriptionDaoProvider, this.hashEncoderProvider, this.pushAvailabilityDetectorProvider, this.currentAccountManagerProvider, this.pushReporterProvider, this.provideDatabaseHelperProvider, this.flagRepositoryProvider);
            this.greatAgainPushSubscriptionManagerProvider = !(pushSubscriptionManagerFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushSubscriptionManagerFactory) : pushSubscriptionManagerFactory;
            // Push registration wraps the subscription manager with dispatchers and preferences.
            // The enqueue performer (483) and then the scheduler (485) build on it in that order.
            Provider pushRegistrationUseCaseFactory = new PassportPushRegistrationUseCaseFactory(this.provideCoroutineDispatchersProvider, this.preferenceStorageProvider, this.greatAgainPushSubscriptionManagerProvider);
            this.passportPushRegistrationUseCaseProvider = !(pushRegistrationUseCaseFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushRegistrationUseCaseFactory) : pushRegistrationUseCaseFactory;
            Provider subscriptionEnqueuePerformerFactory = new SubscriptionEnqueuePerformerFactory(this.setApplicationContextProvider, this.provideCoroutineScopesProvider, this.provideCoroutineDispatchersProvider, this.passportPushRegistrationUseCaseProvider);
            this.subscriptionEnqueuePerformerProvider = !(subscriptionEnqueuePerformerFactory instanceof DoubleCheck) ? DoubleCheck.provider(subscriptionEnqueuePerformerFactory) : subscriptionEnqueuePerformerFactory;
            // The scheduler is the push-related argument to the announcing controller at 506, so
            // the whole push chain must stay above that line.
            Provider pushSubscriptionSchedulerFactory = new PushSubscriptionSchedulerFactory(this.setApplicationContextProvider, this.setPropertiesProvider, this.providePermissionManagerProvider, this.flagRepositoryProvider, this.subscriptionEnqueuePerformerProvider);
            this.pushSubscriptionSchedulerProvider = !(pushSubscriptionSchedulerFactory instanceof DoubleCheck) ? DoubleCheck.provider(pushSubscriptionSchedulerFactory) : pushSubscriptionSchedulerFactory;
            // The self-announcer needs only the context. It is passed to the announcing
            // controller.
            Provider selfAnnouncerFactory = new AnnounceSenderFactory(this.setApplicationContextProvider);
            this.accountsChangesSelfAnnouncerProvider = !(selfAnnouncerFactory instanceof DoubleCheck) ? DoubleCheck.provider(selfAnnouncerFactory) : selfAnnouncerFactory;
            // The SSO applications resolver is used by both the content provider client and the
            // SSO announcer.
            Provider ssoApplicationsResolverFactory = new SsoApplicationsResolverFactory(this.setApplicationContextProvider, this.provideEventReporterProvider);
            this.ssoApplicationsResolverProvider = !(ssoApplicationsResolverFactory instanceof DoubleCheck) ? DoubleCheck.provider(ssoApplicationsResolverFactory) : ssoApplicationsResolverFactory;
            // The SSO disabler combines properties with the flag chain. Both the sync helper and
            // the announcer read it.
            Provider ssoDisablerFactory = new SsoDisablerFactory(this.setPropertiesProvider, this.flagRepositoryProvider);
            this.ssoDisablerProvider = !(ssoDisablerFactory instanceof DoubleCheck) ? DoubleCheck.provider(ssoDisablerFactory) : ssoDisablerFactory;
            Provider ssoContentProviderClientFactory = new SsoContentProviderClientFactory(this.setApplicationContextProvider, this.provideEventReporterProvider, this.ssoApplicationsResolverProvider);
            this.ssoContentProviderClientProvider = !(ssoContentProviderClientFactory instanceof DoubleCheck) ? DoubleCheck.provider(ssoContentProviderClientFactory) : ssoContentProviderClientFactory;
            // The immediate-retriever placeholder is created before the saver, the remover and the
            // SSO sync helper capture it.
            this.immediateAccountsRetrieverProvider = new DelegateFactory<>();
            // The saver and the remover here both depend on the accounts updater. They are built
            // from AccountHelperFactory and AccountsCreatorFactory respectively.
            Provider accountsSaverFactory = new AccountHelperFactory(this.provideAccountsUpdaterProvider, this.immediateAccountsRetrieverProvider, this.provideEventReporterProvider);
            this.accountsSaverProvider = !(accountsSaverFactory instanceof DoubleCheck) ? DoubleCheck.provider(accountsSaverFactory) : accountsSaverFactory;
            Provider accountsRemoverFactory = new AccountsCreatorFactory(this.setApplicationContextProvider, this.immediateAccountsRetrieverProvider, this.provideAccountsUpdaterProvider, this.provideEventReporterProvider);
            this.accountsRemoverProvider = !(accountsRemoverFactory instanceof DoubleCheck) ? DoubleCheck.provider(accountsRemoverFactory) : accountsRemoverFactory;
            // The last-action helper is built from the database helper and the clock. Both the SSO
            // sync helper and the announcing controller take it.
            Provider accountLastActionHelperFactory = new DatabaseProviderFactory(this.provideDatabaseHelperProvider, this.provideClockProvider);
            this.accountLastActionHelperProvider = !(accountLastActionHelperFactory instanceof DoubleCheck) ? DoubleCheck.provider(accountLastActionHelperFactory) : accountLastActionHelperFactory;
            // The SSO sync helper needs the saver, the remover, the immediate retriever, the
            // last-action helper, the content provider client, the disabler and both reporters. It
            // must precede the SSO announcer.
            Provider ssoAccountsSyncHelperFactory = new SsoAccountsSyncHelperFactory(this.accountsSaverProvider, this.accountsRemoverProvider, this.immediateAccountsRetrieverProvider, this.accountLastActionHelperProvider, this.ssoContentProviderClientProvider, this.ssoDisablerProvider, this.provideEventReporterProvider, this.masterTokenActionReporterProvider);
            this.ssoAccountsSyncHelperProvider = !(ssoAccountsSyncHelperFactory instanceof DoubleCheck) ? DoubleCheck.provider(ssoAccountsSyncHelperFactory) : ssoAccountsSyncHelperFactory;
            // The SSO announcer is the last dependency the announcing controller needs. It must
            // stay above 506.
            Provider ssoAnnouncerFactory = new SsoAnnouncerFactory(this.setApplicationContextProvider, this.ssoApplicationsResolverProvider, this.ssoDisablerProvider, this.provideEventReporterProvider, this.ssoContentProviderClientProvider, this.ssoAccountsSyncHelperProvider);
            this.ssoAnnouncerProvider = !(ssoAnnouncerFactory instanceof DoubleCheck) ? DoubleCheck.provider(ssoAnnouncerFactory) : ssoAnnouncerFactory;
            // The announcing controller is built only after every one of its inputs exists. It
            // receives the backuper placeholder from 424, whose delegate is still unset at this
            // point.
            Provider accountsChangesAnnouncerFactory = new AnnouncingControllerFactory(this.announcingHelperProvider, this.accountsBackuperProvider, this.pushSubscriptionSchedulerProvider, this.accountsChangesSelfAnnouncerProvider, this.ssoAnnouncerProvider, this.accountLastActionHelperProvider);
            // This sets the delegate of the announcer placeholder from 443. The accounts updater,
            // and the remover on the next line, reach the controller through that placeholder.
            DelegateFactory.setDelegate(this.accountsChangesAnnouncerProvider, !(accountsChangesAnnouncerFactory instanceof DoubleCheck) ? DoubleCheck.provider(accountsChangesAnnouncerFactory) : accountsChangesAnnouncerFactory);
            // The AccountsBackuper binding comes from AccountsRemoverFactory. It takes the
            // announcer placeholder, which is now complete.
            Provider accountsBackuperFactory = new AccountsRemoverFactory(this.provideAndroidAccountManagerHelperProvider, this.provideDatabaseHelperProvider, this.provideSyncHelperProvider, this.accountsChangesAnnouncerProvider, this.preferenceStorageProvider, this.provideEventReporterProvider);
            // Setting the backuper delegate closes the announcer–backuper cycle. Only after this
            // line do both placeholders lead to real factories.
            DelegateFactory.setDelegate(this.accountsBackuperProvider, !(accountsBackuperFactory instanceof DoubleCheck) ? DoubleCheck.provider(accountsBackuperFactory) : accountsBackuperFactory);
        }
    }
}
