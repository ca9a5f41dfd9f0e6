package com.yandex.passport.internal.di.component;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.coroutine.DefaultDispatcherFactory;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.common.coroutine.CoroutineScopeImpl;
import com.yandex.passport.common.coroutine.ScopeFactory;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.ContextHelperImpl_Factory;
import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.account.CurrentAccountManagerFactory;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.ActivityAnalyticsReporter;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.EventSender;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.authsdk.AuthSdkProviderHelper;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.common.ClientInfoProvider;
import com.yandex.passport.internal.common.ContextPropertiesImpl_Factory;
import com.yandex.passport.internal.common.LocaleRegionResolver;
import com.yandex.passport.internal.common.ProviderFactory;
import com.yandex.passport.internal.core.accounts.AccountHelperFactory;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsCreatorFactory;
import com.yandex.passport.internal.core.accounts.AccountsRemoverFactory;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsStore;
import com.yandex.passport.internal.core.accounts.AccountsSynchronizer;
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
import com.yandex.passport.internal.core.auth.Authenticator;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.core.tokens.ClientTokenFactory;
import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.core.tokens.TokenRevoker;
import com.yandex.passport.internal.core.tokens.TokensDropper;
import com.yandex.passport.internal.credentials.CredentialsFactory;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.ExtraUidsDao;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.di.module.AccountsChangesFactory;
import com.yandex.passport.internal.di.module.AnalyticsCoreFactory;
import com.yandex.passport.internal.di.module.AnalyticsHelperFactory;
import com.yandex.passport.internal.di.module.AnalyticsNetworkFactory;
import com.yandex.passport.internal.di.module.AnalyticsTrackerWrapperFactory;
import com.yandex.passport.internal.di.module.AndroidAccountManagerHelperFactory;
import com.yandex.passport.internal.di.module.BackendFactory;
import com.yandex.passport.internal.di.module.BackendImplFactory;
import com.yandex.passport.internal.di.module.AnalyticsHelperFactory2;
import com.yandex.passport.internal.di.module.BaseNetworkUseCaseFactory;
import com.yandex.passport.internal.di.module.NetworkClientFactory2;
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
import com.yandex.passport.internal.di.module.ReporterAnalyticsFactory;
import com.yandex.passport.internal.di.module.ExperimentsFactory2;
import com.yandex.passport.internal.di.module.DatabaseTableTwoFactory;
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
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.AdvancedLogoutFeature;
import com.yandex.passport.internal.features.ChallengeFeature;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.features.DeleteAccountFeature;
import com.yandex.passport.internal.features.FeatureSet;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.features.ReportingFeature_Factory;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.flags.DebugPanelFlagResolver;
import com.yandex.passport.internal.flags.DebugPanelFlagResolver_Factory;
import com.yandex.passport.internal.flags.ExperimentsFlagResolver;
import com.yandex.passport.internal.flags.ExperimentsFlagResolver_Factory;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver_Factory;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.flags.FlagResolverChain_Factory;
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter;
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter_Factory;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides_Factory;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.DatabaseProviderFactory;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.helper.LocaleContextHelper;
import com.yandex.passport.internal.helper.LocaleHelper_Factory;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.methods.performer.AcceptDeviceAuthorizationPerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByCookiePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByDeviceCodePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByRawJsonPerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByTrackIdPerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByUserCredentialsPerformer;
import com.yandex.passport.internal.methods.performer.ExtraUidsPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByMachineReadableLoginPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountUpgradeStatusPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountsListPerformer;
import com.yandex.passport.internal.methods.performer.GetChildCodeByUidParentPerformer;
import com.yandex.passport.internal.methods.performer.GetCodeByCookiePerformer;
import com.yandex.passport.internal.methods.performer.GetCodeByUidPerformer;
import com.yandex.passport.internal.methods.performer.GetCurrentAccountPerformer;
import com.yandex.passport.internal.methods.performer.GetDeviceCodePerformer;
import com.yandex.passport.internal.methods.performer.GetUidByNormalizedLoginPerformer;
import com.yandex.passport.internal.methods.performer.MethodPerformers;
import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl_Factory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.CommonBackendQueryFactory;
import com.yandex.passport.internal.network.RequestCreatorFactory;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl_Factory;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
import com.yandex.passport.internal.network.backend.requests.BackendRequestFactory;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest_AccountResultTransformer_Factory;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequestFactoryImpl;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequestFactoryProvider;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest_Factory;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequestFactory_Factory;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest_Factory;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequestFactory_Factory;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest_Factory;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequestFactory;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequestImpl;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequestFactoryImpl;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequestFactoryProvider;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest_Factory;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest;
import com.yandex.passport.internal.network.backend.requests.TBAnalyticsFactory;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequestFactoryImpl;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberResultTransformerProvider;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequestProvider;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.FrontendClient;
import com.yandex.passport.internal.network.requester.ImageRequester;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManagerFactory;
import com.yandex.passport.internal.push.NotificationHelper;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCaseFactory;
import com.yandex.passport.internal.push.PushAvailabilityDetectorFactory;
import com.yandex.passport.internal.push.PushManager;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.push.PushSubscriberFactory;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.push.PushSubscriptionSchedulerFactory;
import com.yandex.passport.internal.push.PushSubscriptionTimeDispatcher;
import com.yandex.passport.internal.push.PushSubscriptionTimeDispatcherFactory;
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer;
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformerFactory;
import com.yandex.passport.internal.report.InternalReporterFactory;
import com.yandex.passport.internal.report.MetricaEventReporter;
import com.yandex.passport.internal.report.ReportConfigFactory;
import com.yandex.passport.internal.report.ReportContext;
import com.yandex.passport.internal.report.ReportHandlerFactory;
import com.yandex.passport.internal.report.ReportSink;
import com.yandex.passport.internal.report.diary.DiaryEventReporter;
import com.yandex.passport.internal.report.diary.DiaryRecorder;
import com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.report.reporters.AccountReporterFactory;
import com.yandex.passport.internal.report.reporters.ActionReporter;
import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.report.reporters.DiagnosticReporter;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter;
import com.yandex.passport.internal.report.reporters.LoginReporter;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.report.reporters.SessionReporterFactory;
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProvider;
import com.yandex.passport.internal.sloth.SlothDependencyFactory;
import com.yandex.passport.internal.sloth.SlothReportDelegate;
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import com.yandex.passport.internal.sloth.performers.EulaCommandPerformer;
import com.yandex.passport.internal.sloth.performers.ExperimentFlagsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestMagicLinkParamsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.SignatureHashCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import com.yandex.passport.internal.sloth.smartlock.SmartLockClient;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.social.SmartLockDelegate;
import com.yandex.passport.internal.sso.SsoAccountsWriter;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoApplicationsResolverFactory;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoContentProviderClientFactory;
import com.yandex.passport.internal.sso.SsoDisablerFactory;
import com.yandex.passport.internal.sso.SsoExperimentGate;
import com.yandex.passport.internal.sso.SsoSessionHelper;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelperFactory;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncerFactory;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.storage.PreferenceStorageFactory;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl_Factory;
import com.yandex.passport.internal.ui.ActivityHolder;
import com.yandex.passport.internal.ui.ActivityOrientationControllerImpl;
import com.yandex.passport.internal.ui.OrientationLock;
import com.yandex.passport.internal.ui.StringRepositoryHolder;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper;
import com.yandex.passport.internal.ui.bind_phone.phone_number.PhoneNumberViewModel;
import com.yandex.passport.internal.ui.bind_phone.sms.SmsViewModel;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerArguments;
import com.yandex.passport.internal.ui.bouncer.BouncerStateRenderer;
import com.yandex.passport.internal.ui.bouncer.BouncerUi;
import com.yandex.passport.internal.ui.bouncer.BouncerViewModel.ViewModelHolder;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab;
import com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver;
import com.yandex.passport.internal.ui.bouncer.model.BouncerCoroutineModelFactory;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter;
import com.yandex.passport.internal.ui.bouncer.model.BouncerMiddlewareStoreFactory;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerReducer;
import com.yandex.passport.internal.ui.bouncer.model.BouncerStateFactory;
import com.yandex.passport.internal.ui.bouncer.model.BouncerStoreFactory;
import com.yandex.passport.internal.ui.bouncer.model.HasBouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.ReportingMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.ReportingModelFactory;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewaresFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.Middleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.MiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ModelFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.QueryMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.QueryMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectChildMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectChildMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowLoginMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountUrlMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothPerformHolder;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothDependencies;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.challenge.ChallengeUi;
import com.yandex.passport.internal.ui.challenge.ChallengeUiImpl_Factory;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentFactory;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityScope;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountModel;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityScope;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverChallenge;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModelFactory;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverPresenterFactory;
import com.yandex.passport.internal.ui.challenge.logout.LogoutChallenge;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutMode;
import com.yandex.passport.internal.ui.challenge.logout.LogoutPresenter;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModule;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModel;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModelFactory;
import com.yandex.passport.internal.ui.common.web.ActivityWebFactory;
import com.yandex.passport.internal.ui.common.web.ErrorLayoutController;
import com.yandex.passport.internal.ui.common.web.SlothWebFactory;
import com.yandex.passport.internal.ui.common.web.WebActivityFactory;
import com.yandex.passport.internal.ui.common.web.WebDelegateFactory;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.common.web.WebViewComponent;
import com.yandex.passport.internal.ui.common.web.WebViewFragment;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikDesignProvider;
import com.yandex.passport.internal.ui.domik.DomikInteractorFactory;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.ui.domik.DomikViewModelFactory;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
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
import com.yandex.passport.internal.ui.domik.lite.LiteAuthViewModel;
import com.yandex.passport.internal.ui.domik.lite.LiteIdentifierViewModel;
import com.yandex.passport.internal.ui.domik.lite.LiteViewModel;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;
import com.yandex.passport.internal.ui.domik.litereg.choosepassword.LiteRegChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.litereg.phone.LiteRegPhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsViewModel;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameViewModel;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserViewModel;
import com.yandex.passport.internal.ui.domik.neophonishlegal.NeoPhonishLegalViewModel;
import com.yandex.passport.internal.ui.domik.password.PasswordDomikHandler;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberRegistrationController;
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel;
import com.yandex.passport.internal.ui.domik.sms.SmsCodeViewModel;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthViewModel;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginViewModel;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialPasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.social.sms.SocialSmsCodeViewModel;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartViewModel;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameViewModel;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsViewModel;
import com.yandex.passport.internal.ui.domik.totp.TotpViewModel;
import com.yandex.passport.internal.ui.domik.turbo.TurboAuthViewModel;
import com.yandex.passport.internal.ui.domik.username.UsernameInputViewModel;
import com.yandex.passport.internal.ui.lang.AndroidLocaleProvider;
import com.yandex.passport.internal.ui.sloth.ActivityWishHandler;
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate;
import com.yandex.passport.internal.ui.sloth.OrientationLocker;
import com.yandex.passport.internal.ui.sloth.PrimaryPerformBinderHolder;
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
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkWrapperFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuBinderFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuBinderHolder;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuCommandRouter;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuControllerFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDataFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuErrorPresenter;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuLayout;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuUiDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuRouterFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSloth;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothComponent;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuStringRepositoryFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuUiDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuViewFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuWishConsumer;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuWishConsumerFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardActivityFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardDataFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothModule;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlabFactory;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothComponent;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothPerformHolder;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothView;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardViewFactory;
import com.yandex.passport.internal.ui.tv.AuthInWebViewViewModel;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.upgrader.AccountUpgradeSuccessUseCase;
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase;
import com.yandex.passport.internal.upgrader.StashUpdater;
import com.yandex.passport.internal.usecase.AuthQrUseCase;
import com.yandex.passport.internal.usecase.AuthUseCases;
import com.yandex.passport.internal.usecase.BouncerAccountsBuilderFactory;
import com.yandex.passport.internal.usecase.ChallengeUseCase;
import com.yandex.passport.internal.usecase.CountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.LoadChildrenUseCase;
import com.yandex.passport.internal.usecase.LoadChildrenUseCaseFactory;
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.SocialRegistrationStartUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.SuspiciousEnterUseCase;
import com.yandex.passport.internal.usecase.SyncAccountsUseCase;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase;
import com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase_Factory;
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.internal.util.Sha256Encoder;
import com.yandex.passport.internal.util.Sha256Encoder_Factory;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.ui.string.ResourceProvider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

/**
 * This type has only a private constructor and static members, so it is never instantiated.
 * Callers obtain the component only through builder().
 */
public final class DaggerPassportProcessGlobalComponent {
  /**
   * The constructor is private so that nothing outside this class can create an instance. The
   * class serves purely as a holder for builder() and the nested implementation.
   */
  private DaggerPassportProcessGlobalComponent() {
  }

  /**
   * Each call returns a fresh builder, so nothing is shared between two builds. The return type is
   * the PassportProcessGlobalComponent.Builder interface, which keeps callers off the concrete
   * class.
   */
  public static PassportProcessGlobalComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This class implements PassportProcessGlobalComponent and keeps one field per held object.
   * Being a static nested class, it carries no reference to an enclosing instance.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
    /**
     * Every field in this class is private, non-final and has no initializer, so each one is null
     * until this class assigns it. A read before that point gets null, not an object. The fields
     * are sorted by name, not by dependency, so their order says nothing about what must be built
     * first.
     */
    private Provider<com.yandex.passport.internal.helper.AccountLastActionHelper> accountLastActionHelperProvider;

        /**
         * Provider fields are filled in by the initialize methods, in order, rather than in a
         * constructor. Until a field is assigned it is null. A factory built from a null field
         * keeps that null and fails on its first get().
         */
        private Provider<AccountSynchronizer> accountSynchronizerProvider;
        private Provider<com.yandex.passport.legacy.analytics.AccountTracker> accountTrackerProvider;

    /**
     * Field names here do not always match their types; this one holds an ActionReporter. When
     * wiring, pick a field by its declared type parameter rather than by its name.
     */
    private Provider<ActionReporter> accountUpgradeReporterProvider;

        private Provider<AccountsBackuper> accountsBackuperProvider;

    /**
     * AccountsAnnouncer here and AnnounceSender in the next field are distinct types with similar
     * names. Keep the two apart when tracing announcements.
     */
    private Provider<com.yandex.passport.internal.core.announcing.AccountsAnnouncer> accountsChangesAnnouncerProvider;
        private Provider<AnnounceSender> accountsChangesSelfAnnouncerProvider;

    /**
     * Holds AccountRemover, singular, even though the name says accountsRemover.
     */
    private Provider<com.yandex.passport.internal.core.accounts.AccountRemover> accountsRemoverProvider;
        private Provider<AccountsSaver> accountsSaverProvider;

    private Provider<com.yandex.passport.internal.features.AdvancedLogoutFeature> advancedLogoutFeatureProvider;

    private Provider<com.yandex.passport.internal.core.announcing.AnnouncingHelper> announcingHelperProvider;
        /**
         * Held as an EventSender. getAppBindReporter returns it under that type, so callers see
         * only EventSender.
         */
        private Provider<EventSender> appBindReporterProvider;
        private Provider<ClientInfoProvider> applicationDetailsProviderImplProvider;
        private Provider<com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase> authByCookieUseCaseProvider;
        private Provider<TrackIdReporter> authByTrackReporterProvider;

    private Provider<AuthQrUseCase> authQrUseCaseProvider;
        private Provider<com.yandex.passport.internal.authsdk.AuthSdkProviderHelper> authSdkProviderHelperProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider;
        private Provider<com.yandex.passport.internal.core.auth.Authenticator> authenticatorProvider;
        private Provider<com.yandex.passport.internal.helper.AuthorizationInTrackHelper> authorizationInTrackHelperProvider;

    private Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider;
        private Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider;
        private Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider;

    /**
     * This is the class-typed field. The BaseUrlDispatcher interface has its own field,
     * provideBaseUrlDispatcherProvider, and the two are assigned independently.
     */
    private Provider<com.yandex.passport.internal.network.BaseUrlDispatcherImpl> baseUrlDispatcherImplProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer> beginChangePasswordFlowCommandPerformerProvider;
        private Provider<com.yandex.passport.common.common.ApplicationDetailsProvider> bindApplicationDetailsProvider;
        private Provider<com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper> bindPhoneHelperProvider;

    /**
     * The factory methods read the UI language through this UiLanguageProvider field, never
     * through uiLanguageProviderImplProvider.
     */
    private Provider<UiLanguageProvider> bindUiLanguageProvider;
        private Provider<com.yandex.passport.internal.helper.SsoVersionUpdater> bootstrapHelperProvider;
        /**
         * Held as an AuthReporter and returned by getBouncerReporter. When looking for callers,
         * search by the getter name, not the type.
         */
        private Provider<AuthReporter> bouncerReporterProvider;

    private Provider<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider;

    private Provider<com.yandex.passport.internal.ui.challenge.ChallengeHelper> challengeHelperProvider;

    private Provider<LoginReporter> challengeReporterProvider;

    /**
     * Typed SuspiciousEnterUseCase, whatever the field name suggests. initialize3 wraps it in
     * DoubleCheck, so BeginChangePasswordFlowCommandPerformer always gets the one shared instance.
     */
    private Provider<SuspiciousEnterUseCase> changePasswordUseCaseProvider;

    private Provider<com.yandex.passport.internal.features.ChildrenInfoFeature> childrenInfoFeatureProvider;

    /**
     * Typed TokensDropper. The logout, AuthQr and scope-URL use cases all receive this provider,
     * so it must be assigned before initialize3 runs.
     */
    private Provider<TokensDropper> clientTokenDroppingInteractorProvider;
        /**
         * Supplies the TokenProvider returned by getClientTokenGettingInteractor. The field and
         * getter names follow each other, not the type.
         */
        private Provider<TokenProvider> clientTokenGettingInteractorProvider;

    /**
     * This is the class-typed field. The ClipboardController interface has a separate field,
     * provideClipboardControllerProvider.
     */
    private Provider<com.yandex.passport.internal.clipboard.ClipboardControllerImpl> clipboardControllerImplProvider;
        private Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Holds ReportContext even though the name says common params.
     */
    private Provider<ReportContext> commonParamsProvider;
        private Provider<CompleteStatusRequest> completeStatusRequestProvider;
        /**
         * Supplies the AppContextHelper returned by getContextUtils.
         */
        private Provider<AppContextHelper> contextUtilsProvider;

    /**
     * This is the class-typed field. The CoroutineDispatchers interface is held apart in
     * provideCoroutineDispatchersProvider.
     */
    private Provider<com.yandex.passport.common.coroutine.DispatcherProvider> coroutineDispatchersImplProvider;

    /**
     * This is the class-typed field. The CoroutineScopes interface is held apart in
     * provideCoroutineScopesProvider.
     */
    private Provider<com.yandex.passport.common.coroutine.CoroutineScopeImpl> coroutineScopesImplProvider;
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

    /**
     * This is the class-typed field. The DataStoreManager interface is held apart in
     * provideDataStoreManagerProvider.
     */
    private Provider<com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl> dataStoreManagerImplProvider;
        private Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider;

    private Provider<SignatureHashCommandPerformer> debugOnlyGetSmsVerificationHashPerformerProvider;

    private Provider<com.yandex.passport.internal.flags.DebugPanelFlagResolver> debugPanelFlagResolverProvider;

    private Provider<com.yandex.passport.internal.features.DeleteAccountFeature> deleteAccountFeatureProvider;

    private Provider<com.yandex.passport.internal.usecase.DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<DeletePhonishForeverUseCase> deletePhonishForeverUseCaseProvider;

    private Provider<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;
        private Provider<com.yandex.passport.internal.helper.DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;

    private Provider<com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder> diaryArgumentsRecorderProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryEntityRecorder> diaryEntityRecorderProvider;
        /**
         * Shared by getDiaryRecorder and the MethodPerformers built in getMethodPerformDispatcher.
         * Both get whatever this one provider yields.
         */
        private Provider<DiaryRecorder> diaryRecorderProvider;

    private Provider<DiaryEventReporter> diaryReporterProvider;

    private Provider<DiaryUploadDaoWrapper> diaryUploadDaoWrapperProvider;
        private Provider<DiaryUploadUseCase> diaryUploadUseCaseProvider;

    private Provider<DisablePhonishRequest> disablePhonishRequestProvider;

    private Provider<com.yandex.passport.internal.helper.DomikLoginHelper> domikLoginHelperProvider;
        private Provider<DomikStatefulReporter> domikStatefulReporterProvider;

    /**
     * EventReporter, MetricaEventReporter, ReportSink, AnalyticsEventReporter and AnalyticsLogger
     * are five distinct types, each in its own field. A change to one reporter field leaves the
     * others untouched.
     */
    private Provider<com.yandex.passport.internal.report.EventReporter> eventReporterProvider;
        private Provider<ExperimentReporter> experimentReporterProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsFetcher> experimentsFetcherProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsFilter> experimentsFilterProvider;
        /**
         * Read both by getExperimentsOverrides and inside getSavedExperimentsProvider. Changing
         * this binding changes both.
         */
        private Provider<ExperimentsOverrides> experimentsOverridesProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsParser> experimentsParserProvider;
        private Provider<ExperimentsRequest> experimentsRequestProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsUpdater> experimentsUpdaterProvider;

    private Provider<com.yandex.passport.internal.flags.FeatureFlagResolver> featureFlagResolverProvider;
        private Provider<FeatureSet> featuresProvider;
        private Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider;
        private Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;
        private Provider<FindMasterAccountUseCase> findMasterAccountUseCaseProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer> finishWithItemCommandPerformerProvider;
        /**
         * Supplies the FlagResolverChain returned by getFlagRepository.
         * getSavedExperimentsProvider also reads it.
         */
        private Provider<FlagResolverChain> flagRepositoryProvider;
        private Provider<com.yandex.passport.internal.usecase.GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;

    /**
     * Typed AuthUseCases. It is read by the scope-URL, user-menu-URL and sloth URL bindings and by
     * ChallengeHelper, so it is assigned before all of them.
     */
    private Provider<AuthUseCases> getAuthorizationUrlUseCaseProvider;
        private Provider<GetChallengeRequest> getChallengeRequestProvider;

    private Provider<ChallengeUseCase> getChallengeUseCaseProvider;

    private Provider<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;
        private Provider<GetChildrenInfoRequest> getChildrenInfoRequestProvider;
        private Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider;

    private Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;

    private Provider<GetCodeByCookieRequest> getCodeByCookieRequestProvider;
        private Provider<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;

    private Provider<EulaCommandPerformer> getCustomEulaStringsCommandPerformerProvider;
        private Provider<GetDeviceCodeRequest> getDeviceCodeRequestProvider;

    private Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeRequest> getMasterTokenByCodeRequestProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest> getMasterTokenByCookieRequestProvider;

    private Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest> getMasterTokenByDeviceCodeRequestProvider;

    private Provider<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest> getMasterTokenByTrackIdRequestProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer> getOtpCommandPerformerProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer> getPhoneRegionCodeCommandPerformerProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer> getSmsCommandPerformerProvider;

    private Provider<com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase> getUpgradeStatusUseCaseProvider;

    private Provider<com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase> getUpgradeUrlUseCaseProvider;

    private Provider<GetUserInfoRequest> getUserInfoRequestProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.GetXTokenClientIdCommandPerformer> getXTokenClientIdCommandPerformerProvider;

    private Provider<com.yandex.passport.internal.push.PushManager> greatAgainPushSubscriptionManagerProvider;

    /**
     * Holds Sha256Encoder under a generic hash name. Swapping the type here changes the hash used
     * by every holder of this field.
     */
    private Provider<Sha256Encoder> hashEncoderProvider;

    private Provider<com.yandex.passport.internal.core.accounts.AccountsManager> immediateAccountsRetrieverProvider;

    private Provider<com.yandex.passport.internal.provider.InternalProviderHelper> internalProviderHelperProvider;

    private Provider<com.yandex.passport.internal.core.accounts.LegacyAccountUpgrader> legacyAccountUpgraderProvider;

    private Provider<com.yandex.passport.internal.report.reporters.LinkHandlingReporter> linkHandlingReporterProvider;

    private Provider<com.yandex.passport.internal.core.linkage.LinkageCandidateFinder> linkageCandidateFinderProvider;

    private Provider<com.yandex.passport.internal.core.linkage.LinkagePerformer> linkagePerformerProvider;

    private Provider<com.yandex.passport.internal.core.linkage.LinkageRefresher> linkageRefresherProvider;

    private Provider<com.yandex.passport.internal.core.linkage.LinkageUpdater> linkageUpdaterProvider;

    private Provider<com.yandex.passport.internal.usecase.RelevantAccountsUseCase> loadAccountsUseCaseProvider;
        private Provider<LocaleContextHelper> localeHelperProvider;

    private Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider;

    private Provider<LoginSuggestionsRequest> loginSuggestionsRequestProvider;

    private Provider<LoginValidationRequest> loginValidationRequestProvider;

    /**
     * Holds SyncAccountsUseCase even though the name says logout. A search for a logout type will
     * not reach it.
     */
    private Provider<SyncAccountsUseCase> logoutUseCaseProvider;

    private Provider<MagicLinkStatusRequest> magicLinkStatusRequestProvider;

    /**
     * This map is keyed by Integer and is a field separate from the single BackendClient fields
     * further down. Assigning one of those fields does not by itself put anything into this map.
     */
    private Provider<Map<Integer, com.yandex.passport.internal.network.client.BackendClient>> mapOfIntegerAndBackendClientProvider;

    /**
     * This is the FrontendClient counterpart of the map above. It is keyed by Integer and kept
     * apart from the single FrontendClient fields.
     */
    private Provider<Map<Integer, com.yandex.passport.internal.network.client.FrontendClient>> mapOfIntegerAndFrontendClientProvider;

    /**
     * Holds a CredentialsProvider; AcceptDeviceAuthorizationPerformer receives it as its last
     * argument.
     */
    private Provider<CredentialsProvider> masterCredentialsProvider;
        private Provider<AccountReporter> masterTokenActionReporterProvider;
        /**
         * Despite the field name, this supplies an AccountsStore. getMasterTokenEncrypter returns
         * it unchanged.
         */
        private Provider<AccountsStore> masterTokenEncrypterProvider;
        private Provider<TokenRevoker> masterTokenRevokerProvider;

    /**
     * This is the class-typed field. The MasterTokenTombstoneManager interface is held apart in
     * provideMasterTokenTombstoneManagerProvider.
     */
    private Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl> masterTokenTombstoneManagerImplProvider;

    private Provider<com.yandex.passport.internal.features.MegaUserInfoFeature> megaUserInfoFeatureProvider;

    /**
     * Holds MetricaEventReporter, which is distinct from the EventReporter field despite the
     * shared suffix.
     */
    private Provider<MetricaEventReporter> metricaReporterProvider;

    private Provider<com.yandex.passport.internal.push.NotificationHelper> notificationHelperProvider;
        private Provider<ExperimentsFlagResolver> overrideFeatureFlagResolverProvider;

    private Provider<com.yandex.passport.internal.push.PassportPushRegistrationUseCase> passportPushRegistrationUseCaseProvider;

    private Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider;

    private Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.SlothCommandPerformers> primarySlothPerformBinderProvider;

    private Provider<com.yandex.passport.internal.usecase.ProcessAuthorizationResultUseCase> processAuthorizationResultUseCaseProvider;

    private Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider;

    private Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider;

    private Provider<com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider> provideAnalyticalIdentifiersProvider;

    private Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider;
        private Provider<com.yandex.passport.internal.analytics.EventReporter> provideAnalyticsTrackerWrapperProvider;

    private Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider;
        /**
         * Supplies the ApiEnvironmentRegistry returned by getClientChooser. getWebCaseFactory
         * wraps the same value.
         */
        private Provider<ApiEnvironmentRegistry> provideBackendClientChooserProvider;

    private Provider<com.yandex.passport.internal.network.BackendParser> provideBackendParserProvider;

    /**
     * Holds AnalyticsLogger even though the name says backend reporter.
     */
    private Provider<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider;

    private Provider<com.yandex.passport.common.network.BaseOkHttpUseCase> provideBaseOkHttpUseCaseProvider;

    private Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider;

    private Provider<com.yandex.passport.internal.dao.ClientTokenDao> provideClientTokenDaoProvider;

    private Provider<com.yandex.passport.internal.clipboard.ClipboardController> provideClipboardControllerProvider;

    private Provider<ClipboardManager> provideClipboardManagerProvider;

    private Provider<com.yandex.passport.common.Clock> provideClockProvider;
        /**
         * getCoroutineDispatchers, getAuthorizeByTrackIdUseCase and
         * getAccountUpgradeSuccessUseCase all draw from this one provider.
         */
        private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<com.yandex.passport.common.coroutine.CoroutineScopes> provideCoroutineScopesProvider;

    private Provider<com.yandex.passport.internal.storage.datastore.DataStoreManager> provideDataStoreManagerProvider;

    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider;

    private Provider<com.yandex.passport.internal.util.DebugInfoUtil> provideDebugInfoUtilProvider;

    private Provider<com.yandex.passport.internal.database.diary.BaseDiaryDao> provideDiaryMethodDaoProvider;

    private Provider<com.yandex.passport.internal.database.diary.BaseUploadDao> provideDiaryUploadDaoProvider;
        private Provider<EventReporter2> provideEventReporterProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsExcluder> provideExperimentsExcluderProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsHolder> provideExperimentsHolderProvider;

    /**
     * Holds ExtraUidsDao even though the name mentions push subscriptions.
     */
    private Provider<com.yandex.passport.internal.database.ExtraUidsDao> provideExtraUidsForPushSubscriptionDaoProvider;

    private Provider<com.yandex.passport.internal.dao.PushDao> provideGcmSubscriptionsDaoProvider;

    /**
     * Holds ImageRequester even though the name says image loading client.
     */
    private Provider<ImageRequester> provideImageLoadingClientProvider;
        private Provider<AccountDatabaseHelper> provideLegacyDatabaseHelperProvider;

    private Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider;

    private Provider<com.yandex.passport.internal.core.accounts.ModernAccountRefresher> provideModernAccountRefresherProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<PassportDatabase> providePassportDatabaseProvider;

    private Provider<com.yandex.passport.common.permission.PermissionManager> providePermissionManagerProvider;

    /**
     * Five fields share the BackendClient type: production, rc, team production, team testing and
     * testing. Only their names tell them apart here, so use the name, not the type, when picking
     * one.
     */
    private Provider<com.yandex.passport.internal.network.client.BackendClient> provideProductionBackendClientProvider;

    /**
     * Five fields share the FrontendClient type: production, rc, team, team testing and testing.
     * As with the backend clients, the field name is the only distinction here.
     */
    private Provider<com.yandex.passport.internal.network.client.FrontendClient> provideProductionFrontendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.BackendClient> provideRcBackendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.FrontendClient> provideRcFrontendClientProvider;

    /**
     * Holds ReportSink even though the name says reporter.
     */
    private Provider<ReportSink> provideReporterProvider;

    private Provider<com.yandex.passport.common.network.HttpRequestUseCase> provideRetryingOkHttpUseCaseProvider;

    private Provider<com.yandex.passport.internal.social.SmartLockDelegate> provideSmartLockDelegateProvider;

    private Provider<com.yandex.passport.internal.sloth.smartlock.SmartLockClient> provideSmartLockInterfaceProvider;

    private Provider<com.yandex.passport.internal.core.sync.SyncHelper> provideSyncHelperProvider;

    private Provider<com.yandex.passport.internal.network.client.FrontendClient> provideTeamFrontendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.BackendClient> provideTeamProductionBackendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.BackendClient> provideTeamTestingBackendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.FrontendClient> provideTeamTestingFrontendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.BackendClient> provideTestingBackendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.FrontendClient> provideTestingFrontendClientProvider;

    private Provider<com.yandex.passport.api.limited.TwoFactorOtpProvider> provideTwoFactorOtpProvider;

    private Provider<com.yandex.passport.internal.push.NotificationManagerHolder> pushAvailabilityDetectorProvider;

    private Provider<com.yandex.passport.internal.report.reporters.PushReporter> pushReporterProvider;

    private Provider<PushSubscribeRequest> pushSubscribeRequestProvider;

    private Provider<com.yandex.passport.internal.push.PushSubscriber> pushSubscriberProvider;

    private Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider;

    private Provider<com.yandex.passport.internal.push.MetricsService> pushSubscriptionTimeDispatcherProvider;

    private Provider<PushUnsubscribeRequest> pushUnsubscribeRequestProvider;

    private Provider<RegisterPhonishRequest> registerPhonishRequestProvider;

    private Provider<RegisterPhonishUseCase> registerPhonishUseCaseProvider;

    private Provider<ReportingFeature> reportingFeatureProvider;

    /**
     * Holds a BackendConfigFactory, whatever the field name suggests.
     */
    private Provider<BackendConfigFactory> requestCreatorProvider;

    /**
     * The numeric suffixes on the requestFactoryProvider fields carry no ordering.
     * requestFactoryProvider2 is the PushUnsubscribeRequest factory and requestFactoryProvider10
     * is the AuthXTokenRequest one. Match fields by their declared factory type.
     */
    private Provider<PushSubscribeRequest.RequestFactory> requestFactoryProvider;

    private Provider<AuthXTokenRequest.RequestFactory> requestFactoryProvider10;

    private Provider<SendAuthToTrackRequest.RequestFactory> requestFactoryProvider11;

    private Provider<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider12;

    private Provider<GetMasterTokenByCookieRequest.RequestFactory> requestFactoryProvider13;

    private Provider<GetCodeByMasterTokenRequest.RequestFactory> requestFactoryProvider14;

    private Provider<GetChallengeRequest.RequestFactory> requestFactoryProvider15;

    private Provider<GetClientTokenByMasterTokenRequest.RequestFactory> requestFactoryProvider16;

    private Provider<GetCodeByCookieRequest.RequestFactory> requestFactoryProvider17;

    private Provider<GetMasterTokenByDeviceCodeRequest.RequestFactory> requestFactoryProvider18;

    private Provider<GetMasterTokenByCodeRequest.RequestFactory> requestFactoryProvider19;

    private Provider<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider2;

    private Provider<UpdateAvatarRequest.RequestFactory> requestFactoryProvider20;

    private Provider<DeviceAuthorizationSubmitRequest.DeviceAuthorizationRequestFactory> requestFactoryProvider21;

    private Provider<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider22;

    private Provider<GetChildCodeByUidParentRequest.RequestFactory> requestFactoryProvider23;

    private Provider<GetMasterTokenByTrackIdRequest.RequestFactory> requestFactoryProvider24;

    private Provider<DisablePhonishRequest.RequestFactory> requestFactoryProvider25;

    private Provider<RegisterPhonishRequest.RequestFactory> requestFactoryProvider26;

    private Provider<SmsCodeSendingRequest.RequestFactory> requestFactoryProvider27;

    private Provider<LoginSuggestionsRequest.RequestFactory> requestFactoryProvider28;

    private Provider<SocialRegistrationStartRequest.RequestFactory> requestFactoryProvider29;

    private Provider<CompleteStatusRequest.RequestFactory> requestFactoryProvider3;

    private Provider<LoginValidationRequest.RequestFactory> requestFactoryProvider30;

    private Provider<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider31;

    private Provider<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider32;

    private Provider<ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory> requestFactoryProvider33;

    private Provider<GetUserInfoRequest.RequestFactory> requestFactoryProvider4;

    private Provider<GetChildrenInfoRequest.RequestFactory> requestFactoryProvider5;

    private Provider<AuthorizeByPasswordRequest.RequestFactory> requestFactoryProvider6;

    private Provider<SuggestedLanguageRequest.SuggestedLanguageRequestFactory> requestFactoryProvider7;

    private Provider<ExperimentsRequest.ExperimentsRequestFactory> requestFactoryProvider8;

    private Provider<CountrySuggestionRequest.RequestFactory> requestFactoryProvider9;

    private Provider<RequestLoginCredentialsCommandPerformer> requestLoginCredentialsCommandPerformerProvider;

    private Provider<RequestMagicLinkParamsCommandPerformer> requestMagicLinkParamsCommandPerformerProvider;

    private Provider<ExperimentFlagsCommandPerformer> requestSavedExperimentsCommandPerformerProvider;

    /**
     * These four RequestSmsUseCase providers differ only in their type argument: AuthTrack,
     * RegTrack, SocialRegistrationTrack and DomikRegistrationParams. The argument is erased at
     * runtime, so a mismatched assignment would not fail at get(). Keep each field paired with its
     * declared track type.
     */
    private Provider<RequestSmsUseCase<AuthTrack>> requestSmsUseCaseProvider;

    private Provider<RequestSmsUseCase<RegTrack>> requestSmsUseCaseProvider2;

    private Provider<RequestSmsUseCase<com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack>> requestSmsUseCaseProvider3;

    private Provider<RequestSmsUseCase<DomikRegistrationParams>> requestSmsUseCaseProvider4;

    /**
     * The transformer providers are paired with request types by their declared enclosing class.
     * For example, responseTransformerProvider belongs to GetUserInfoRequest and
     * responseTransformerProvider2 to RegisterPhonishRequest.
     */
    private Provider<GetUserInfoRequest.AccountResponseTransformer> responseTransformerProvider;

    private Provider<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider2;

    private Provider<GetDeviceCodeRequest.ResultTransformer> resultTransformerProvider;

    private Provider<GetMasterTokenByCookieRequest.ResultTransformer> resultTransformerProvider2;

    private Provider<GetClientTokenByMasterTokenRequest.ResultTransformer> resultTransformerProvider3;

    /**
     * The three retryingProvider fields hold unrelated types: a RetryingAuthQrUseCase, a
     * ShowAuthCodeConfig and a UserMenuUrlPolicy.
     */
    private Provider<AuthQrUseCase.RetryingAuthQrUseCase> retryingProvider;

    private Provider<ShowAuthCodeUseCase.ShowAuthCodeConfig> retryingProvider2;

    private Provider<UserMenuUrlUseCase.UserMenuUrlPolicy> retryingProvider3;

    private Provider<SaveLoginCredentialsCommandPerformer> saveLoginCredentialsCommandPerformerProvider;

    private Provider<ExperimentsConfig> savedExperimentsProvider;

    private Provider<com.yandex.passport.internal.usecase.LogoutUseCase> scopeUrlUseCaseProvider;

    private Provider<SendAuthToTrackRequest> sendAuthToTrackRequestProvider;

    private Provider<Context> setApplicationContextProvider;

    private Provider<com.yandex.passport.internal.usecase.SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider;

    private Provider<IReporterInternal> setIReporterInternalProvider;

    private Provider<SetPopupSizeCommandPerformer> setPopupSizeCommandPerformerProvider;

    private Provider<PassportProperties> setPropertiesProvider;

    private Provider<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider;

    private Provider<SlothAuthDelegateImpl> slothAuthDelegateImplProvider;

    private Provider<SlothBaseUrlProvider> slothBaseUrlProviderImplProvider;

    private Provider<com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothPerformHolder> slothBouncerPerformConfigurationProvider;

    private Provider<SlothDependencyFactory> slothDependenciesFactoryProvider;

    private Provider<WebAmEulaSupport> slothEulaSupportProvider;

    private Provider<SlothFeature> slothFeatureProvider;

    private Provider<SlothReportDelegate> slothReportDelegateImplProvider;

    private Provider<PrimaryPerformBinderHolder> slothStandalonePerformConfigurationProvider;

    private Provider<SlothUrlProviderImpl> slothUrlProviderImplProvider;

    private Provider<UserMenuBinderHolder> slothUserMenuPerformConfigurationProvider;

    private Provider<WebCardSlothPerformHolder> slothWebCardPerformConfigurationProvider;

    private Provider<SlothWebParamsProviderImpl> slothWebParamsProviderImplProvider;

    private Provider<SmsCodeSendingRequest> smsCodeSendingRequestProvider;

    private Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider;

    private Provider<SmsCodeVerificationRequest> smsCodeVerificationRequestProvider;

    private Provider<SmsRetrieverHelper> smsRetrieverHelperProvider;

    private Provider<ActivityAnalyticsReporter> socialBrowserReporterProvider;

    private Provider<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider;

    private Provider<SocialRegistrationStartUseCase> socialRegistrationStartUseCaseProvider;

    private Provider<SocialAnalyticsReporter> socialReporterProvider;

    private Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider;

    private Provider<SsoAnnouncer> ssoAnnouncerProvider;

    private Provider<SsoApplicationsResolver> ssoApplicationsResolverProvider;

    /**
     * The SSO fields are named differently from their types. ssoBootstrapHelperProvider holds an
     * SsoSessionHelper, ssoContentProviderHelperProvider an SsoAccountsWriter, and
     * ssoDisablerProvider an SsoExperimentGate.
     */
    private Provider<SsoSessionHelper> ssoBootstrapHelperProvider;

    private Provider<SsoContentProviderClient> ssoContentProviderClientProvider;

    private Provider<SsoAccountsWriter> ssoContentProviderHelperProvider;

    private Provider<SsoExperimentGate> ssoDisablerProvider;

    private Provider<StartAuthorizationUseCase> startAuthorizationUseCaseProvider;

    private Provider<StartRegistrationUseCase> startRegistrationUseCaseProvider;

    private Provider<SubscriptionEnqueuePerformer> subscriptionEnqueuePerformerProvider;

    private Provider<SuggestedLanguageRequest> suggestedLanguageRequestProvider;

    private Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;

    private Provider<SyncAdapter> syncAdapterProvider;

    private Provider<SyncReporter> syncReporterProvider;

    private Provider<LocaleRegionResolver> tldResolverProvider;

    private Provider<AndroidLocaleProvider> uiLanguageProviderImplProvider;

    private Provider<UpdateAvatarRequest> updateAvatarRequestProvider;

    private Provider<com.yandex.passport.internal.usecase.UpdateAvatarUseCase> updateAvatarUseCaseProvider;

    private Provider<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider;

    /**
     * Holds an ExperimentsUpdater.ExperimentNb despite the enqueue-performer name.
     */
    private Provider<ExperimentsUpdater.ExperimentNb> updateEnqueuePerformerProvider;
        /**
         * Supplies the StashUpdater used only when building AccountUpgradeSuccessUseCase. No
         * getter exposes it directly.
         */
        private Provider<StashUpdater> upgradeStatusStashUpdaterProvider;

    private Provider<UrlRestorer> urlRestorerProvider;

    private Provider<DiagnosticReporter> userInfoReporterProvider;

    private Provider<UserMenuEventSender> userMenuEventSenderProvider;

    private Provider<UserMenuCommandRouter> userMenuSlothPerformBinderProvider;

    private Provider<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;

    private Provider<ValidatePhoneNumberRequest> validatePhoneNumberRequestProvider;

    private Provider<WebCardEventSender> webCardEventSenderProvider;

    private Provider<WebCardSlothPerformBinder> webCardSlothPerformBinderProvider;

    /**
     * This self reference is handed to every subcomponent created below, so they resolve parent
     * bindings through this instance.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl = this;

    /**
     * setProperties and setApplicationContext are held directly as final fields, alongside their
     * Provider counterparts. The factory methods pass setProperties itself rather than calling
     * setPropertiesProvider.get(), so they always receive the reference fixed at construction.
     */
    private final PassportProperties setProperties;
        /**
         * Final and set once per component. getApplicationContext and getUrlRestorer hand out this
         * exact reference with no provider in between.
         */
        private final Context setApplicationContext;

    /**
     * The five arguments must follow the order of the AcceptDeviceAuthorizationPerformer
     * constructor, with the submit request before the commit request. Their types all differ, so a
     * swap fails to compile rather than misbehaving at runtime. Each call resolves all five
     * through their Providers again.
     */
    private AcceptDeviceAuthorizationPerformer acceptDeviceAuthorizationPerformer() {
      return new AcceptDeviceAuthorizationPerformer(provideAccountsRetrieverProvider.get(),
          bindUiLanguageProvider.get(), deviceAuthorizationSubmitRequestProvider.get(),
          deviceAuthorizationCommitRequestProvider.get(), masterCredentialsProvider.get());
    }

    private AuthorizeByCodePerformer authorizeByCodePerformer() {
      return new AuthorizeByCodePerformer(authorizeByCodeUseCaseProvider.get());
    }

    private AuthorizeByCookiePerformer authorizeByCookiePerformer() {
      return new AuthorizeByCookiePerformer(authByCookieUseCaseProvider.get());
    }

    /**
     * Builds the whole chain on every call. The performer, AuthorizeByDeviceCodeUseCase,
     * FetchAndSaveMasterAccountUseCase and FetchMasterAccountUseCase are all new objects. No state
     * held inside that chain carries over from one performer to the next.
     */
    private AuthorizeByDeviceCodePerformer authorizeByDeviceCodePerformer() {
      return new AuthorizeByDeviceCodePerformer(authorizeByDeviceCodeUseCase());
    }

    /**
     * fetchAndSaveMasterAccountUseCase() is a local method, not a Provider, so its result is never
     * shared with any other caller. The device-code request comes from its Provider and is passed
     * last.
     */
    private AuthorizeByDeviceCodeUseCase authorizeByDeviceCodeUseCase() {
      return new AuthorizeByDeviceCodeUseCase(provideCoroutineDispatchersProvider.get(),
          fetchAndSaveMasterAccountUseCase(), getMasterTokenByDeviceCodeRequestProvider.get());
    }

    private AuthorizeByRawJsonPerformer authorizeByRawJsonPerformer() {
      return new AuthorizeByRawJsonPerformer(loginControllerProvider.get());
    }

    private AuthorizeByTrackIdPerformer authorizeByTrackIdPerformer() {
      return new AuthorizeByTrackIdPerformer(getAuthorizeByTrackIdUseCase());
    }

    private AuthorizeByUserCredentialsPerformer authorizeByUserCredentialsPerformer() {
      return new AuthorizeByUserCredentialsPerformer(loginControllerProvider.get());
    }

    /**
     * Composes fetching and saving: the fetching use case is a fresh instance, while the
     * dispatchers and the AccountsSaver come from Providers.
     * provideCoroutineDispatchersProvider.get() runs here and again inside
     * fetchMasterAccountUseCase(). The two use cases therefore share dispatchers only if that
     * Provider returns the same instance each time.
     */
    private FetchAndSaveMasterAccountUseCase fetchAndSaveMasterAccountUseCase() {
      return new FetchAndSaveMasterAccountUseCase(provideCoroutineDispatchersProvider.get(),
          fetchMasterAccountUseCase(), accountsSaverProvider.get());
    }

    /**
     * All seven arguments come from Providers. bindUiLanguageProvider and
     * provideAccountsUpdaterProvider are also read by other factory methods here, so changing what
     * they supply affects those paths too.
     */
    private FetchMasterAccountUseCase fetchMasterAccountUseCase() {
      return new FetchMasterAccountUseCase(provideCoroutineDispatchersProvider.get(), getAllUserInfoUseCaseProvider.get(),
          provideEventReporterProvider.get(), megaUserInfoFeatureProvider.get(),
          provideDatabaseHelperProvider.get(), bindUiLanguageProvider.get(),
          provideAccountsUpdaterProvider.get());
    }

    /**
     * The account lookups below each take only the AccountsRetriever. They differ in which
     * performer type wraps it, not in their wiring.
     */
    private GetAccountByMachineReadableLoginPerformer getAccountByMachineReadableLoginPerformer() {
      return new GetAccountByMachineReadableLoginPerformer(provideAccountsRetrieverProvider.get());
    }

    private GetAccountByNamePerformer getAccountByNamePerformer() {
      return new GetAccountByNamePerformer(provideAccountsRetrieverProvider.get());
    }

    private GetAccountByUidPerformer getAccountByUidPerformer() {
      return new GetAccountByUidPerformer(provideAccountsRetrieverProvider.get());
    }

    /**
     * The reporter passed last is the ActionReporter held by accountUpgradeReporterProvider.
     */
    private GetAccountUpgradeStatusPerformer getAccountUpgradeStatusPerformer() {
      return new GetAccountUpgradeStatusPerformer(provideAccountsRetrieverProvider.get(),
          getUpgradeStatusUseCaseProvider.get(), accountUpgradeReporterProvider.get());
    }

    private GetAccountsListPerformer getAccountsListPerformer() {
      return new GetAccountsListPerformer(provideAccountsRetrieverProvider.get());
    }

    private GetChildCodeByUidParentPerformer getChildCodeByUidParentPerformer() {
      return new GetChildCodeByUidParentPerformer(getChildCodeByUidParentUseCase());
    }

    /**
     * setProperties is the component's own final PassportProperties, passed directly and not
     * fetched through setPropertiesProvider.
     */
    private GetChildCodeByUidParentUseCase getChildCodeByUidParentUseCase() {
      return new GetChildCodeByUidParentUseCase(provideCoroutineDispatchersProvider.get(), getChildCodeByUidParentRequestProvider.get(),
          setProperties, provideAccountsRetrieverProvider.get());
    }

    private GetCodeByCookiePerformer getCodeByCookiePerformer() {
      return new GetCodeByCookiePerformer(getCodeByCookieRequestProvider.get());
    }

    /**
     * Needs both the retriever and the updater, plus the master-token code request. setProperties
     * is passed directly, as in getChildCodeByUidParentUseCase().
     */
    private GetCodeByUidPerformer getCodeByUidPerformer() {
      return new GetCodeByUidPerformer(provideAccountsRetrieverProvider.get(),
          provideAccountsUpdaterProvider.get(), getCodeByMasterTokenRequestProvider.get(), setProperties);
    }

    private GetCurrentAccountPerformer getCurrentAccountPerformer() {
      return new GetCurrentAccountPerformer(currentAccountManagerProvider.get());
    }

    private GetDeviceCodePerformer getDeviceCodePerformer() {
      return new GetDeviceCodePerformer(deviceAuthorizationHelperProvider.get());
    }

    private GetUidByNormalizedLoginPerformer getUidByNormalizedLoginPerformer() {
      return new GetUidByNormalizedLoginPerformer(provideAccountsRetrieverProvider.get());
    }

    /**
     * The method name and return type differ. This builds an ExtraUidsPerformer from the
     * application details and the DAO held by provideExtraUidsForPushSubscriptionDaoProvider.
     */
    private ExtraUidsPerformer getUidsForPushSubscriptionPerformer() {
      return new ExtraUidsPerformer(bindApplicationDetailsProvider.get(), provideExtraUidsForPushSubscriptionDaoProvider.get());
    }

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
            // NetworkClientFactory2.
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
            ExperimentsFactory2 experimentsExcluderFactory = new ExperimentsFactory2(diModuleBase, this.setApplicationContextProvider);
            this.provideExperimentsExcluderProvider = experimentsExcluderFactory;
            ExperimentsFilter_Factory experimentsFilterFactory = new ExperimentsFilter_Factory(experimentsExcluderFactory);
            this.experimentsFilterProvider = experimentsFilterFactory;
            // clockFactory is the same wrapped provider object just stored in
            // provideClockProvider. Passing the local or the field gives the factory the same
            // reference.
            Provider experimentsHolderFactory = new com.yandex.passport.internal.di.module.ExperimentsFactory(diModuleBase, this.setApplicationContextProvider, clockFactory, experimentsFilterFactory);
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
            Provider analyticsTrackerWrapperFactory = new ReporterAnalyticsFactory(diModuleBase, this.setIReporterInternalProvider, this.provideExperimentsHolderProvider, contextUtilsFactory);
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
            Provider backendReporterFactory = new AnalyticsHelperFactory2(moduleUtils, this.provideAnalyticsTrackerWrapperProvider);
            this.provideBackendReporterProvider = !(backendReporterFactory instanceof DoubleCheck) ? DoubleCheck.provider(backendReporterFactory) : backendReporterFactory;
            // Dispatchers come first because the scope factory and the CoroutineUtils binding are
            // both built from them.
            Provider coroutineDispatchersImplFactory = DefaultDispatcherFactory.Holder.INSTANCE;
            if (!(coroutineDispatchersImplFactory instanceof DoubleCheck)) {
                coroutineDispatchersImplFactory = DoubleCheck.provider(coroutineDispatchersImplFactory);
            }
            this.coroutineDispatchersImplProvider = coroutineDispatchersImplFactory;
            Provider coroutineScopesImplFactory = new ScopeFactory(coroutineDispatchersImplFactory);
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
            Provider eventReporterFactory = new AnalyticsTrackerWrapperFactory(diModuleBase, this.provideAnalyticsTrackerWrapperProvider);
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
            Provider extraUidsDaoFactory = new DatabaseTableTwoFactory(processModule, this.provideDatabaseHelperProvider);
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
            Provider baseOkHttpUseCaseFactory = new NetworkClientFactory2(moduleUtils, this.provideCoroutineDispatchersProvider, this.provideOkHttpClientProvider);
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
            Provider accountsUpdaterFactory = new AccountsChangesFactory(diModuleBase, this.provideAndroidAccountManagerHelperProvider, this.accountsChangesAnnouncerProvider, this.provideEventReporterProvider, this.masterTokenRevokerProvider, this.masterTokenActionReporterProvider);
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
            Provider ssoAccountsSyncHelperFactory = new SsoAccountsSyncHelperFactory(this.setApplicationContextProvider, this.accountsSaverProvider, this.accountsRemoverProvider, this.immediateAccountsRetrieverProvider, this.accountLastActionHelperProvider, this.ssoContentProviderClientProvider, this.ssoDisablerProvider, this.provideEventReporterProvider, this.masterTokenActionReporterProvider);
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
                    new com.yandex.passport.internal.di.module.ImmediateAccountsFactory(
                            diModuleBase,
                            immediateAccountsRetrieverProvider,
                            bootstrapHelperProvider
                    )));

            // Scoped, so Authenticator, AutoLoginController and InternalProviderHelper all share
            // one token-getting interactor. State it keeps is visible to all three.
            this.clientTokenGettingInteractorProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.core.tokens.TokenProviderFactory(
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
                    new com.yandex.passport.internal.upgrader.AccountsUpgraderFactory(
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

            this.responseTransformerProvider = new com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest_AccountResponseTransformer_Factory(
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
                            GetUserInfoRequest_AccountResultTransformer_Factory.InstanceHolder.INSTANCE,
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
                    new com.yandex.passport.internal.ui.lang.LanguageHelperFactory(
                            setApplicationContextProvider,
                            localeHelperProvider
                    ));

            // The binding wraps UiLanguageProviderImpl through CommonModule. It must precede the
            // modern account refresher, FetchMasterAccountUseCase and the suggested-language use
            // case, which all capture this field.
            this.bindUiLanguageProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.UiLanguageFactory(
                            commonModule,
                            uiLanguageProviderImplProvider
                    ));

            // This has the widest set of direct inputs in the refresh path. Every listed provider
            // must already be assigned: the upgrade status, the user info request, the children
            // info, the sync reporter, all-user-info, the feature flag, the database helper and
            // the UI language. Reordering any of those assignments below this line breaks refresh
            // at runtime.
            this.provideModernAccountRefresherProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.AccountsSyncHelperFactory(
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
                    new com.yandex.passport.internal.di.module.SocialReporterFactory(
                            diModuleBase,
                            provideEventReporterProvider,
                            setApplicationContextProvider
                    ));

            this.loadAccountsUseCaseProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.usecase.RelevantAccountsUseCaseFactory(
                            provideCoroutineDispatchersProvider,
                            provideAccountsRetrieverProvider
                    ));

            this.provideImageLoadingClientProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.RequesterFactory(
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
            this.requestFactoryProvider8 = new com.yandex.passport.internal.network.backend.requests.ExperimentsRequest_ExperimentsRequestFactory_Factory(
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
                    new com.yandex.passport.internal.di.module.PackageInfoHelperFactory(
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
                    new com.yandex.passport.internal.report.reporters.FacadeReporterFactory(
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
                    new com.yandex.passport.internal.core.tokens.TokenActionsFactory(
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
                    new com.yandex.passport.internal.di.module.PassportDatabaseFactory(
                            processModule,
                            setApplicationContextProvider
                    ));

            this.provideDiaryMethodDaoProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.di.module.DiaryDaoFactory(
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
                    new com.yandex.passport.internal.di.module.DatabaseTableFactory(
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

    // Scoped bindings are wrapped in DoubleCheck; the rest are plain factories.
    private void initialize3(final CommonModule commonModuleParam,
        final ProcessModule processModuleParam, final ModuleUtils moduleUtilsParam,
        final DiModuleBase diModuleBaseParam, final Context fromProcessContext,
        final IReporterInternal fromMetricaIReporterInternal,
        final PassportProperties fromApiPropertiesPassportProperties) {
      // Order matters throughout this method. A factory stores the Provider reference a field
      // holds when the factory is constructed, not the field itself. If a field is read before it
      // is assigned, the factory keeps null and the dependent binding fails on its first get().
      // DoubleCheck memoizes, so a scoped binding yields one instance per component, built under a
      // lock the first time it is requested.
      this.getClientTokenUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.GetClientTokenUseCase_Factory(this.provideCoroutineDispatchersProvider, this.setPropertiesProvider, this.provideClientTokenDaoProvider, this.provideLegacyDatabaseHelperProvider, this.provideAccountsUpdaterProvider, this.provideEventReporterProvider, this.getClientTokenByMasterTokenRequestProvider, this.provideBaseUrlDispatcherProvider, this.provideDatabaseHelperProvider, this.pushSubscriptionSchedulerProvider, this.flagRepositoryProvider));
      // Reads getClientTokenUseCaseProvider, which was assigned just above. Swapping these two
      // lines would hand ChallengeUseCase_Factory a null provider.
      this.getChallengeUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.ChallengeUseCase_Factory(this.provideCoroutineDispatchersProvider, this.getChallengeRequestProvider, this.provideBaseUrlDispatcherProvider, this.findMasterAccountUseCaseProvider, this.getClientTokenUseCaseProvider, this.bindApplicationDetailsProvider));
      this.logoutUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.SyncAccountsUseCaseFactory(this.provideCoroutineDispatchersProvider, this.provideAccountsRetrieverProvider, this.clientTokenDroppingInteractorProvider, this.autoLoginControllerProvider, this.currentAccountManagerProvider, this.pushSubscriberProvider, this.pushSubscriptionSchedulerProvider, this.flagRepositoryProvider, this.provideEventReporterProvider));
      this.setCurrentAccountUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.QueryUseCaseFactory(this.provideCoroutineDispatchersProvider, this.provideAccountsRetrieverProvider, this.currentAccountManagerProvider, this.provideEventReporterProvider));
      // The request factory is kept in a local so that the same object is stored in
      // requestFactoryProvider17 and passed to the request binding below. It is not wrapped in
      // DoubleCheck.
      com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest_RequestFactory_Factory getCodeByCookieRequestFactory = new com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider, this.masterCredentialsProvider);
      this.requestFactoryProvider17 = getCodeByCookieRequestFactory;
      // The response transformer comes from its InstanceHolder singleton, which takes no
      // dependencies. Only the request binding itself is scoped.
      this.getCodeByCookieRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE, getCodeByCookieRequestFactory));
      com.yandex.passport.internal.network.backend.requests.token.LoginApiFactory loginApiFactory = new com.yandex.passport.internal.network.backend.requests.token.LoginApiFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, this.masterCredentialsProvider);
      this.requestFactoryProvider18 = loginApiFactory;
      // Follows the same pattern as the cookie request above, with loginApiFactory as the request
      // factory shared between requestFactoryProvider18 and this binding.
      this.getMasterTokenByDeviceCodeRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.token.LoginTokenRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.token.LoginHelperFactory.InstanceHolder.INSTANCE, com.yandex.passport.internal.network.backend.requests.token.LoginParserFactory.InstanceHolder.INSTANCE, loginApiFactory));
      this.requestFactoryProvider19 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      // Reads requestFactoryProvider19 from the field assigned on the previous line, so that
      // assignment must stay first.
      this.getMasterTokenByCodeRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.token.TokenRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.token.TokenInterceptorFactory.InstanceHolder.INSTANCE, com.yandex.passport.internal.network.backend.requests.token.TokenParserFactory.InstanceHolder.INSTANCE, this.requestFactoryProvider19));
      // Needs getMasterTokenByCodeRequestProvider from just above.
      // fetchAndSaveMasterAccountUseCaseProvider and masterCredentialsProvider must already be set
      // when this line runs.
      this.authorizeByCodeUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase_Factory(this.provideCoroutineDispatchersProvider, this.fetchAndSaveMasterAccountUseCaseProvider, this.getMasterTokenByCodeRequestProvider, this.masterCredentialsProvider));
      this.requestFactoryProvider20 = new com.yandex.passport.internal.network.backend.requests.BackendParamsFactory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      // Not scoped, so each get() on updateAvatarRequestProvider yields a new request object. The
      // scoped UpdateAvatarUseCase below receives this provider, not one fixed request.
      this.updateAvatarRequestProvider = new com.yandex.passport.internal.network.backend.requests.CoroutineRequestWithParamsFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.requestFactoryProvider20);
      this.updateAvatarUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory(this.setApplicationContextProvider, this.provideCoroutineDispatchersProvider, this.updateAvatarRequestProvider, this.provideAccountsRetrieverProvider, this.accountSynchronizerProvider));
      // The diary chain runs in a fixed order: DAO, then DAO wrapper, then reporter, then upload
      // use case. Each step reads the provider assigned just before it. The DAO comes from
      // processModuleParam, so the ProcessModule instance passed into this method is the one that
      // supplies it.
      this.provideDiaryUploadDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.DiaryEntityDaoFactory(processModuleParam, this.providePassportDatabaseProvider));
      this.diaryUploadDaoWrapperProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.DiaryTrackerFactory(this.provideDiaryUploadDaoProvider, this.provideCoroutineDispatchersProvider));
      this.diaryReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.DiaryReportAdapterFactory(this.eventReporterProvider));
      // Also needs dearDiaryFeatureProvider, provideClockProvider and
      // provideCoroutineDispatchersProvider to be set before this point.
      this.diaryUploadUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.DiaryFacadeFactory(this.provideCoroutineDispatchersProvider, this.dearDiaryFeatureProvider, this.diaryUploadDaoWrapperProvider, this.provideClockProvider, this.diaryReporterProvider));
      this.requestFactoryProvider21 = new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest_DeviceAuthorizationRequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.deviceAuthorizationSubmitRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.requestFactoryProvider21));
      this.requestFactoryProvider22 = new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.deviceAuthorizationCommitRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.requestFactoryProvider22));
      this.requestFactoryProvider23 = new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.getChildCodeByUidParentRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider23));
      this.getUpgradeUrlUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.upgrader.BasicUpgraderFactory(this.provideAccountsRetrieverProvider, this.completeStatusRequestProvider, this.contextUtilsProvider));
      // Each feature reads flagRepositoryProvider and is scoped, so every consumer sees one
      // instance per component. FeatureSetProvider below takes all five, so it has to come after
      // them.
      this.slothFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.features.SlothFeature_Factory(this.flagRepositoryProvider));
      this.challengeFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.features.ChallengeFeature_Factory(this.flagRepositoryProvider));
      this.childrenInfoFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.features.ChildrenInfoFeature_Factory(this.flagRepositoryProvider));
      this.advancedLogoutFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.features.AdvancedLogoutFeature_Factory(this.flagRepositoryProvider));
      this.deleteAccountFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.features.DeleteAccountFeature_Factory(this.flagRepositoryProvider));
      this.featuresProvider = DoubleCheck.provider(new com.yandex.passport.internal.features.FeatureSetProvider(this.featureFlagResolverProvider, this.slothFeatureProvider, this.challengeFeatureProvider, this.childrenInfoFeatureProvider, this.dearDiaryFeatureProvider, this.advancedLogoutFeatureProvider, this.reportingFeatureProvider, this.deleteAccountFeatureProvider, this.megaUserInfoFeatureProvider));
      this.requestFactoryProvider24 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider, this.masterCredentialsProvider);
      this.getMasterTokenByTrackIdRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.token.SmsTokenRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.token.SmsHelperFactory.InstanceHolder.INSTANCE, this.requestFactoryProvider24));
      this.slothAuthDelegateImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.sloth.SlothAuthorizerFactory(this.authByCookieUseCaseProvider));
      this.getAuthorizationUrlUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.BackendUseCaseFactory(this.provideCoroutineDispatchersProvider, this.provideAccountsRetrieverProvider, this.provideBaseUrlDispatcherProvider, this.authXTokenRequestProvider));
      // Not scoped. AuthQrUseCase and the PhoneUseCaseFactory binding each call get() when they
      // are first built, so each ends up with its own UrlRestorer.
      this.urlRestorerProvider = new com.yandex.passport.internal.network.UrlRestorer_Factory(this.setApplicationContextProvider, this.provideAnalyticsHelperProvider, this.localeHelperProvider, this.bindApplicationDetailsProvider);
      this.authQrUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.AuthQrUseCase_Factory(this.provideCoroutineDispatchersProvider, this.urlRestorerProvider, this.personProfileHelperProvider, this.clientTokenDroppingInteractorProvider));
      // The retrying wrappers are unscoped around scoped use cases. Each get() makes a new
      // wrapper, but every wrapper delegates to the single AuthQrUseCase.
      this.retryingProvider = new com.yandex.passport.internal.usecase.AuthQrUseCase_RetryingAuthQrUseCase_Factory(this.provideCoroutineDispatchersProvider, this.authQrUseCaseProvider);
      this.showAuthCodeUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.PhoneUseCaseFactory(this.provideCoroutineDispatchersProvider, this.urlRestorerProvider, this.personProfileHelperProvider));
      this.retryingProvider2 = new com.yandex.passport.internal.usecase.WrapperUseCaseFactory(this.provideCoroutineDispatchersProvider, this.showAuthCodeUseCaseProvider);
      this.scopeUrlUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.TokensUseCaseFactory(this.provideCoroutineDispatchersProvider, this.getAuthorizationUrlUseCaseProvider, this.bindUiLanguageProvider, this.provideBaseUrlDispatcherProvider, this.clientTokenDroppingInteractorProvider));
      this.userMenuUrlUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.UserMenuUrlUseCase_Factory(this.provideCoroutineDispatchersProvider, this.currentAccountManagerProvider, this.getAuthorizationUrlUseCaseProvider, this.bindUiLanguageProvider));
      this.retryingProvider3 = new com.yandex.passport.internal.usecase.ProviderFactory(this.provideCoroutineDispatchersProvider, this.userMenuUrlUseCaseProvider);
      // Needs all three retrying wrappers, scopeUrlUseCaseProvider and
      // getAuthorizationUrlUseCaseProvider to be assigned first.
      this.slothUrlProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.sloth.SlothAccountStoreFactory(this.getAuthorizationUrlUseCaseProvider, this.retryingProvider, this.retryingProvider2, this.scopeUrlUseCaseProvider, this.retryingProvider3));
      this.slothBaseUrlProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.sloth.SlothNetworkClientFactory(this.provideBaseUrlDispatcherProvider));
      // Not scoped. It is passed both to SlothControllerFactory and to
      // EulaCommandPerformer_Factory, and each of them gets a separate SlothEulaSupport.
      this.slothEulaSupportProvider = new com.yandex.passport.internal.sloth.SlothPreferencesFactory(this.setApplicationContextProvider, this.setPropertiesProvider);
      this.slothReportDelegateImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.sloth.SlothLoaderFactory(this.provideReporterProvider, this.reportingFeatureProvider));
      this.slothWebParamsProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.sloth.SlothAnalyticsFactory(this.provideAnalyticsHelperProvider, this.bindApplicationDetailsProvider));
      // Assembles everything the sloth layer needs, so it must follow the auth, URL, base-URL,
      // EULA, report and web-params providers above.
      this.slothDependenciesFactoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.sloth.SlothControllerFactory(this.setApplicationContextProvider, this.provideCoroutineDispatchersProvider, this.slothAuthDelegateImplProvider, this.slothUrlProviderImplProvider, this.slothBaseUrlProviderImplProvider, this.slothEulaSupportProvider, this.flagRepositoryProvider, this.slothReportDelegateImplProvider, this.bindUiLanguageProvider, this.slothWebParamsProviderImplProvider));
      this.getCustomEulaStringsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.EulaCommandPerformer_Factory(this.slothEulaSupportProvider);
      // Built from diModuleBaseParam and setPropertiesProvider, and scoped. GetOtpCommandPerformer
      // receives this single instance.
      this.provideTwoFactorOtpProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.PropertiesFieldFactory(diModuleBaseParam, this.setPropertiesProvider));
      this.getOtpCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer_Factory(this.provideTwoFactorOtpProvider);
      this.getPhoneRegionCodeCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer_Factory(this.setApplicationContextProvider);
      this.getSmsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer_Factory(this.setApplicationContextProvider, this.smsRetrieverHelperProvider, this.domikStatefulReporterProvider, this.provideCoroutineScopesProvider);
      this.debugOnlyGetSmsVerificationHashPerformerProvider = new com.yandex.passport.internal.sloth.performers.SignatureHashCommandPerformer_Factory(this.setApplicationContextProvider);
      this.getXTokenClientIdCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.GetXTokenClientIdCommandPerformer_Factory(this.setPropertiesProvider);
      // Scoped binding from moduleUtilsParam. RequestLoginCredentialsCommandPerformer and
      // SaveLoginCredentialsCommandPerformer share this one instance.
      this.provideSmartLockInterfaceProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.SmartLockFactory(diModuleBaseParam, this.provideEventReporterProvider, this.setApplicationContextProvider));
      this.requestLoginCredentialsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer_Factory(this.provideSmartLockInterfaceProvider);
      this.requestMagicLinkParamsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.RequestMagicLinkParamsCommandPerformer_Factory(this.setPropertiesProvider, this.provideAnalyticsHelperProvider);
      // The local keeps the same factory object in savedExperimentsProvider and in
      // RequestSavedExperimentsCommandPerformer_Factory.
      com.yandex.passport.internal.flags.experiments.SavedExperiments_Factory savedExperimentsFactory = new com.yandex.passport.internal.flags.experiments.SavedExperiments_Factory(this.experimentsOverridesProvider, this.flagRepositoryProvider);
      this.savedExperimentsProvider = savedExperimentsFactory;
      this.requestSavedExperimentsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer_Factory(savedExperimentsFactory);
      this.saveLoginCredentialsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer_Factory(this.provideSmartLockInterfaceProvider);
      // The performers are unscoped and the binder is scoped, so each performer is built once,
      // when the binder is first requested. A new performer's provider must be assigned before
      // this line.
      this.primarySlothPerformBinderProvider = DoubleCheck.provider(new com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder_Factory(this.getCustomEulaStringsCommandPerformerProvider, this.getOtpCommandPerformerProvider, this.getPhoneRegionCodeCommandPerformerProvider, this.getSmsCommandPerformerProvider, this.debugOnlyGetSmsVerificationHashPerformerProvider, this.getXTokenClientIdCommandPerformerProvider, this.requestLoginCredentialsCommandPerformerProvider, this.requestMagicLinkParamsCommandPerformerProvider, this.requestSavedExperimentsCommandPerformerProvider, this.saveLoginCredentialsCommandPerformerProvider));
      this.slothStandalonePerformConfigurationProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothPerformerFactory(this.primarySlothPerformBinderProvider));
      // Scoped around the stateless InstanceHolder factory, so both web-card performers below send
      // through one WebCardEventSender.
      this.webCardEventSenderProvider = DoubleCheck.provider(com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender_Factory.InstanceHolder.INSTANCE);
      this.changePasswordUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.SuspiciousEnterUseCase_Factory(this.provideCoroutineDispatchersProvider, this.provideAccountsRetrieverProvider, this.provideBackendClientChooserProvider, this.bindUiLanguageProvider, this.tldResolverProvider, this.personProfileHelperProvider));
      // Reads changePasswordUseCaseProvider, which was assigned on the previous line.
      this.beginChangePasswordFlowCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer_Factory(this.webCardEventSenderProvider, this.changePasswordUseCaseProvider);
      this.setPopupSizeCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizeCommandPerformer_Factory(this.webCardEventSenderProvider, this.flagRepositoryProvider);
      // Reuses the phone-region, saved-experiments, EULA and login-credential performer providers
      // from the primary set. Because those are unscoped, this binder gets its own performer
      // instances.
      this.webCardSlothPerformBinderProvider = DoubleCheck.provider(new com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder_Factory(this.beginChangePasswordFlowCommandPerformerProvider, this.setPopupSizeCommandPerformerProvider, this.getPhoneRegionCodeCommandPerformerProvider, this.requestSavedExperimentsCommandPerformerProvider, this.getCustomEulaStringsCommandPerformerProvider, this.requestLoginCredentialsCommandPerformerProvider));
      this.slothWebCardPerformConfigurationProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.webcard.SlothWebCardPerformConfiguration_Factory(this.webCardSlothPerformBinderProvider));
      // Scoped for the same reason as the web-card sender. FinishWithItemCommandPerformer and any
      // other reader of userMenuEventSenderProvider share one UserMenuEventSender.
      this.userMenuEventSenderProvider = DoubleCheck.provider(com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender_Factory.InstanceHolder.INSTANCE);
      // The local puts the same factory into finishWithItemCommandPerformerProvider and into
      // UserMenuWrapperFactory.
      com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer_Factory finishWithItemCommandPerformerFactory = new com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer_Factory(this.userMenuEventSenderProvider);
      this.finishWithItemCommandPerformerProvider = finishWithItemCommandPerformerFactory;
      this.userMenuSlothPerformBinderProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.menu.UserMenuWrapperFactory(finishWithItemCommandPerformerFactory));
      this.slothUserMenuPerformConfigurationProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.menu.UserMenuBinderHolderFactory(this.userMenuSlothPerformBinderProvider));
      // The three reporters all read eventReporterProvider, which must already be set. Two of them
      // also need reportingFeatureProvider.
      this.bouncerReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.reporters.AuthReporterFactory(this.eventReporterProvider, this.reportingFeatureProvider));
      this.linkHandlingReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.reporters.TrackReporterFactory(this.eventReporterProvider));
      this.challengeReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.reporters.LoginReporterFactory(this.eventReporterProvider, this.reportingFeatureProvider));
      // Depends on getChallengeUseCaseProvider, getAuthorizationUrlUseCaseProvider,
      // challengeFeatureProvider and challengeReporterProvider, all assigned earlier in this
      // method.
      this.challengeHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.challenge.ChallengeHelper_Factory(this.provideBaseUrlDispatcherProvider, this.getChallengeUseCaseProvider, this.getAuthorizationUrlUseCaseProvider, this.bindUiLanguageProvider, this.challengeFeatureProvider, this.challengeReporterProvider));
      this.deleteAccountUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.DeleteAccountUseCase_Factory(this.provideCoroutineDispatchersProvider, this.provideAccountsUpdaterProvider, this.provideEventReporterProvider, this.provideDatabaseHelperProvider));
      // The phonish deletion chain runs request factory, then request, then use case, and each
      // step needs the one before it.
      this.requestFactoryProvider25 = new com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.disablePhonishRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.requestFactoryProvider25));
      this.deletePhonishForeverUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase_Factory(this.provideCoroutineDispatchersProvider, this.disablePhonishRequestProvider));
      // Unlike the other response transformers here, this one needs the clock. It is therefore a
      // factory over provideClockProvider rather than an InstanceHolder singleton.
      this.responseTransformerProvider2 = new com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest_ResponseTransformer_Factory(this.provideClockProvider);
      this.requestFactoryProvider26 = new com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.registerPhonishRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.responseTransformerProvider2, this.requestFactoryProvider26));
      this.registerPhonishUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.RegisterPhonishUseCase_Factory(this.provideCoroutineDispatchersProvider, this.registerPhonishRequestProvider));
      // Needs registerPhonishUseCaseProvider from just above. loginControllerProvider and
      // authorizeByPasswordRequestProvider must already be set.
      this.domikLoginHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.PropertiesAccountFactory(this.provideBackendClientChooserProvider, this.setPropertiesProvider, this.loginControllerProvider, this.authorizeByPasswordRequestProvider, this.registerPhonishUseCaseProvider));
      this.requestFactoryProvider27 = new com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.smsCodeSendingRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider27));
      this.smsCodeSendingUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.SmsCodeSendingUseCaseFactory(this.provideCoroutineDispatchersProvider, this.smsCodeSendingRequestProvider, this.bindApplicationDetailsProvider));
      // These two fields come from identical create calls, but each is wrapped in its own
      // DoubleCheck. Each therefore holds a separate RequestSmsUseCase, and state in one is never
      // seen through the other.
      this.requestSmsUseCaseProvider = DoubleCheck.provider(com.yandex.passport.internal.usecase.RequestSmsUseCase_Factory.create(this.smsCodeSendingUseCaseProvider, this.contextUtilsProvider, com.yandex.passport.internal.ui.StringRepositoryHolder.InstanceHolder.INSTANCE, this.suggestedLanguageUseCaseProvider, this.countrySuggestionUseCaseProvider, this.provideCoroutineDispatchersProvider));
      this.requestSmsUseCaseProvider2 = DoubleCheck.provider(com.yandex.passport.internal.usecase.RequestSmsUseCase_Factory.create(this.smsCodeSendingUseCaseProvider, this.contextUtilsProvider, com.yandex.passport.internal.ui.StringRepositoryHolder.InstanceHolder.INSTANCE, this.suggestedLanguageUseCaseProvider, this.countrySuggestionUseCaseProvider, this.provideCoroutineDispatchersProvider));
      // Also needs loginControllerProvider and suggestedLanguageUseCaseProvider to be set before
      // this point.
      this.startAuthorizationUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.StartAuthorizationUseCase_Factory(this.loginControllerProvider, this.flagRepositoryProvider, com.yandex.passport.internal.ui.StringRepositoryHolder.InstanceHolder.INSTANCE, this.suggestedLanguageUseCaseProvider, this.provideCoroutineDispatchersProvider));
      this.requestFactoryProvider28 = new com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      // Must come before the social-registration use case, which reads
      // loginSuggestionsRequestProvider.
      this.loginSuggestionsRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider28));
      this.requestFactoryProvider29 = new com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.socialRegistrationStartRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider29));
      // Needs both loginSuggestionsRequestProvider and socialRegistrationStartRequestProvider from
      // just above, along with countrySuggestionUseCaseProvider.
      this.socialRegistrationStartUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.ClientUseCaseFactory(this.provideCoroutineDispatchersProvider, this.provideBackendClientChooserProvider, com.yandex.passport.internal.ui.StringRepositoryHolder.InstanceHolder.INSTANCE, this.contextUtilsProvider, this.suggestedLanguageUseCaseProvider, this.countrySuggestionUseCaseProvider, this.loginSuggestionsRequestProvider, this.socialRegistrationStartRequestProvider));
      this.requestFactoryProvider30 = new com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      // Follows the same request-factory-then-request order as the other backend requests.
      // requestFactoryProvider30 must be assigned first.
      this.loginValidationRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_ResultTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider30));
    }

    // Scoped bindings are wrapped in DoubleCheck so that each provider hands out a single instance.
    private void initialize4(com.yandex.passport.internal.di.module.CommonModule commonModule,
        com.yandex.passport.internal.di.module.ProcessModule processModule,
        com.yandex.passport.internal.di.module.ModuleUtils moduleUtils, DiModuleBase diModuleBase,
        Context context, IReporterInternal reporterInternal,
        com.yandex.passport.internal.properties.PassportProperties passportProperties) {
      // The fields read here and below must already be set by an earlier initialization step. A
      // field still unassigned at this point is captured as null, and the failure appears only
      // when a dependent get() runs. The locals copy the field values at this moment, so later
      // reassignment of a field does not reach factories built here.
      Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider = this.smsCodeSendingUseCaseProvider;
      Provider<AppContextHelper> contextUtilsProvider = this.contextUtilsProvider;
      // This is a shared holder instance passed as a plain value, not through a Provider. Both
      // RequestSmsUseCase variants and start registration receive the same object.
      com.yandex.passport.internal.ui.CommonErrorsFactory commonErrorsFactory = com.yandex.passport.internal.ui.CommonErrorsFactory.InstanceHolder.INSTANCE;
      // This builds the same dependency list as the factory further down, but the two results are
      // wrapped separately. The SocialRegistrationTrack variant and the DomikRegistrationParams
      // variant therefore each hold their own single instance rather than sharing one.
      Provider requestSmsUseCaseFactory3 = com.yandex.passport.internal.usecase.RequestSmsUseCaseFactory.create(smsCodeSendingUseCaseProvider, contextUtilsProvider,
          commonErrorsFactory, this.suggestedLanguageUseCaseProvider, countrySuggestionUseCaseProvider,
          this.provideCoroutineDispatchersProvider);
      requestSmsUseCaseProvider3 = DoubleCheck.provider(requestSmsUseCaseFactory3);
      Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider = (Provider) this.requestCreatorProvider;
      Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider = this.commonBackendQueryProvider;
      // One expression both stores the factory in requestFactoryProvider31 and keeps it locally,
      // so the field and the request built next use the same factory object. That factory is not
      // wrapped in DoubleCheck.
      SmsCodeVerificationRequestFactoryImpl smsCodeVerificationFactory = (SmsCodeVerificationRequestFactoryImpl) (requestFactoryProvider31 = new SmsCodeVerificationRequestFactoryImpl(requestCreatorProvider, commonBackendQueryProvider));
      Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider = this.provideCoroutineDispatchersProvider;
      Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider = (Provider) this.provideRetryingOkHttpUseCaseProvider;
      Provider<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider = this.provideBackendReporterProvider;
      // This is the shared holder instance. Each request built here gets its own factory
      // implementation but this same factory provider.
      SmsCodeVerificationRequestFactoryProvider smsCodeVerificationFactoryProvider = SmsCodeVerificationRequestFactoryProvider.InstanceHolder.INSTANCE;
      // The request object is itself used as the Provider that DoubleCheck wraps. Callers of
      // smsCodeVerificationRequestProvider get whatever that first get() returns, reused on every
      // later call.
      Provider smsCodeVerificationRequest = new SmsCodeVerificationRequest_Factory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
          provideBackendReporterProvider, smsCodeVerificationFactoryProvider, smsCodeVerificationFactory);
      smsCodeVerificationRequestProvider = DoubleCheck.provider(smsCodeVerificationRequest);
      Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider1 = (Provider) this.requestCreatorProvider;
      Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider1 = this.commonBackendQueryProvider;
      // This follows the same pattern as the SMS verification wiring: the factory is kept both in
      // requestFactoryProvider32 and locally, and only the request built from it is scoped.
      MagicLinkStatusRequestFactoryImpl magicLinkStatusFactory = (MagicLinkStatusRequestFactoryImpl) (requestFactoryProvider32 = new MagicLinkStatusRequestFactoryImpl(requestCreatorProvider1, commonBackendQueryProvider1));
      Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider1 = this.provideCoroutineDispatchersProvider;
      Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider1 = (Provider) this.provideRetryingOkHttpUseCaseProvider;
      Provider<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider1 = this.provideBackendReporterProvider;
      MagicLinkStatusRequestFactoryProvider magicLinkStatusFactoryProvider = MagicLinkStatusRequestFactoryProvider.InstanceHolder.INSTANCE;
      Provider magicLinkStatusRequest = new MagicLinkStatusRequest_Factory(provideCoroutineDispatchersProvider1, provideRetryingOkHttpUseCaseProvider1,
          provideBackendReporterProvider1, magicLinkStatusFactoryProvider, magicLinkStatusFactory);
      magicLinkStatusRequestProvider = DoubleCheck.provider(magicLinkStatusRequest);
      Provider requestSmsUseCaseFactory4 = com.yandex.passport.internal.usecase.RequestSmsUseCaseFactory.create(this.smsCodeSendingUseCaseProvider,
          this.contextUtilsProvider, commonErrorsFactory, this.suggestedLanguageUseCaseProvider,
          countrySuggestionUseCaseProvider, this.provideCoroutineDispatchersProvider);
      requestSmsUseCaseProvider4 = DoubleCheck.provider(requestSmsUseCaseFactory4);
      Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider2 = (Provider) this.requestCreatorProvider;
      Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider2 = this.commonBackendQueryProvider;
      // This follows the same pattern for phone validation. The factory object goes into
      // requestFactoryProvider33 and into the request below.
      ValidatePhoneNumberRequestFactoryImpl validatePhoneNumberFactory = (ValidatePhoneNumberRequestFactoryImpl) (requestFactoryProvider33 = new ValidatePhoneNumberRequestFactoryImpl(requestCreatorProvider2, commonBackendQueryProvider2));
      Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider2 = this.provideCoroutineDispatchersProvider;
      Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider2 = (Provider) this.provideRetryingOkHttpUseCaseProvider;
      Provider<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider2 = this.provideBackendReporterProvider;
      ValidatePhoneNumberResultTransformerProvider validatePhoneNumberFactoryProvider = ValidatePhoneNumberResultTransformerProvider.Holder.INSTANCE;
      ValidatePhoneNumberRequestProvider validatePhoneNumberRequest = new ValidatePhoneNumberRequestProvider(provideCoroutineDispatchersProvider2, provideRetryingOkHttpUseCaseProvider2,
          provideBackendReporterProvider2, validatePhoneNumberFactoryProvider, validatePhoneNumberFactory);
      // The wrapped provider is kept in a local as well as the field, because it is passed
      // directly to StartRegistrationUseCaseFactory further down.
      Provider validatePhoneNumberProvider = DoubleCheck.provider(validatePhoneNumberRequest);
      validatePhoneNumberRequestProvider = validatePhoneNumberProvider;
      Provider<ApiEnvironmentRegistry> provideBackendClientChooserProvider = this.provideBackendClientChooserProvider;
      Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider = this.loginControllerProvider;
      Provider<com.yandex.passport.internal.flags.FlagResolverChain> flagRepositoryProvider = this.flagRepositoryProvider;
      Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider1 = this.smsCodeSendingUseCaseProvider;
      Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider3 = this.provideCoroutineDispatchersProvider;
      Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider = this.suggestedLanguageUseCaseProvider;
      // This receives the local validatePhoneNumberProvider, the same wrapped provider stored in
      // validatePhoneNumberRequestProvider, so start registration and any other user of that field
      // see one ValidatePhoneNumberRequest. That provider must therefore be built before this
      // line.
      Provider startRegistrationUseCase = new com.yandex.passport.internal.usecase.StartRegistrationUseCaseFactory(provideBackendClientChooserProvider,
          loginControllerProvider, commonErrorsFactory, flagRepositoryProvider, smsCodeSendingUseCaseProvider1,
          provideCoroutineDispatchersProvider3, suggestedLanguageUseCaseProvider, validatePhoneNumberProvider);
      startRegistrationUseCaseProvider = DoubleCheck.provider(startRegistrationUseCase);
      Provider<Context> setApplicationContextProvider = this.setApplicationContextProvider;
      Provider clipboardManager = new com.yandex.passport.internal.di.module.ClipboardManagerFactory(diModuleBase, setApplicationContextProvider);
      // The DoubleCheck wrapper replaces the local before it is stored and handed to
      // ClipboardControllerImplFactory, so the controller and the field share one
      // ClipboardManager. Passing the unwrapped factory instead would give the controller a fresh
      // manager on each get().
      clipboardManager = DoubleCheck.provider(clipboardManager);
      provideClipboardManagerProvider = clipboardManager;
      // The controller implementation factory is stored unscoped in
      // clipboardControllerImplProvider. Only the ClipboardController binding built from it is
      // wrapped below, so a get() on the implementation provider itself may build a new object
      // each time.
      com.yandex.passport.internal.clipboard.ClipboardControllerImplFactory clipboardControllerImplFactory = (com.yandex.passport.internal.clipboard.ClipboardControllerImplFactory) (clipboardControllerImplProvider = new com.yandex.passport.internal.clipboard.ClipboardControllerImplFactory(clipboardManager));
      Provider clipboardController = new com.yandex.passport.internal.di.module.ClipboardHelperFactory(diModuleBase, clipboardControllerImplFactory);
      // The controller binding is scoped, so every consumer of provideClipboardControllerProvider
      // gets the same controller built from the scoped manager above.
      provideClipboardControllerProvider = DoubleCheck.provider(clipboardController);
      Provider<com.yandex.passport.internal.sloth.performers.SlothCommandPerformers> primarySlothPerformBinderProvider = this.primarySlothPerformBinderProvider;
      // This holder reads the sloth performers through their provider, and the holder itself is
      // scoped to a single instance.
      Provider slothBouncerPerformConfiguration = new com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothPerformHolderFactory(primarySlothPerformBinderProvider);
      slothBouncerPerformConfigurationProvider = DoubleCheck.provider(slothBouncerPerformConfiguration);
    }

    /**
     * Each call builds a new performer. Its dependencies are taken from their providers at
     * construction time, so a provider field still null at that point throws NullPointerException
     * here.
     */
    private com.yandex.passport.internal.methods.performer.IsMasterTokenValidPerformer isMasterTokenValidPerformer() {
      return new com.yandex.passport.internal.methods.performer.IsMasterTokenValidPerformer(provideAccountsRetrieverProvider.get(),
          provideMasterTokenTombstoneManagerProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.LogoutPerformer logoutPerformer() {
      return new com.yandex.passport.internal.methods.performer.LogoutPerformer(getChallengeUseCaseProvider.get(),
          logoutUseCaseProvider.get());
    }

    /**
     * The refuse use case comes from getAccountUpgradeRefuseUseCase, so each performer receives a
     * new use case instance.
     */
    private com.yandex.passport.internal.methods.performer.OnAccountUpgradeDeclinedPerformer onAccountUpgradeDeclinedPerformer() {
      return new com.yandex.passport.internal.methods.performer.OnAccountUpgradeDeclinedPerformer(getAccountUpgradeRefuseUseCase());
    }

    private com.yandex.passport.internal.methods.performer.SendAuthToTrackPerformer sendAuthToTrackPerformer() {
      return new com.yandex.passport.internal.methods.performer.SendAuthToTrackPerformer(deviceAuthorizationHelperProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.SetCurrentAccountPerformer setCurrentAccountPerformer() {
      return new com.yandex.passport.internal.methods.performer.SetCurrentAccountPerformer(getChallengeUseCaseProvider.get(),
          currentAccountManagerProvider.get(), setCurrentAccountUseCaseProvider.get());
    }

    /**
     * The push subscription manager is passed as its Provider rather than resolved here. It is
     * obtained only when the performer calls get(), whereas the other three dependencies are
     * resolved when the performer is built.
     */
    private com.yandex.passport.internal.methods.performer.SetUidsForPushSubscriptionPerformer setUidsForPushSubscriptionPerformer() {
      return new com.yandex.passport.internal.methods.performer.SetUidsForPushSubscriptionPerformer(provideAccountsRetrieverProvider.get(),
          bindApplicationDetailsProvider.get(), provideExtraUidsForPushSubscriptionDaoProvider.get(),
          greatAgainPushSubscriptionManagerProvider);
    }

    private com.yandex.passport.internal.methods.performer.UpdateAvatarPerformer updateAvatarPerformer() {
      return new com.yandex.passport.internal.methods.performer.UpdateAvatarPerformer(updateAvatarUseCaseProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.UploadDiaryPerformer uploadDiaryPerformer() {
      return new com.yandex.passport.internal.methods.performer.UploadDiaryPerformer(diaryUploadUseCaseProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkComponent createAuthSdkSlothComponent(com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkModule module) {
      // A null module fails here with NullPointerException before any subcomponent state is
      // created.
      Objects.requireNonNull(module);
      return new AuthSdkSlothComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent.Builder createDeleteForever() {
      return new DeleteForeverComponentBuilder(passportProcessGlobalComponentImpl);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent createDeleteForeverActivityComponent(com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityScope module) {
      Objects.requireNonNull(module);
      return new DeleteForeverActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.domik.di.DomikComponent createDomikComponent(com.yandex.passport.internal.ui.domik.di.DomikDependencies module) {
      Objects.requireNonNull(module);
      return new DomikComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent createLoginActivityComponent(com.yandex.passport.internal.ui.bouncer.BouncerArguments module) {
      Objects.requireNonNull(module);
      return new BouncerActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.bouncer.model.HasBouncerModel createLoginModelComponent(com.yandex.passport.internal.ui.bouncer.BouncerViewModel.ViewModelHolder module) {
      Objects.requireNonNull(module);
      return new BouncerModelComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.logout.LogoutChallenge createLogoutActivityComponent(com.yandex.passport.internal.ui.challenge.logout.LogoutModule module) {
      Objects.requireNonNull(module);
      return new LogoutActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.logout.LogoutComponent.LogoutComponentBuilder createLogoutComponent() {
      return new LogoutComponentBuilder(passportProcessGlobalComponentImpl);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent createSetCurrentAccountActivityComponent(com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityScope module) {
      Objects.requireNonNull(module);
      return new SetCurrentAccountActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent.Builder createSetCurrentAccountComponent() {
      return new SetCurrentAccountComponentBuilder(passportProcessGlobalComponentImpl);
    }

    @Override
    public com.yandex.passport.internal.ui.sloth.SlothComponent createStandaloneSlothComponent(com.yandex.passport.internal.ui.sloth.StandaloneSlothModule module) {
      Objects.requireNonNull(module);
      return new StandaloneSlothComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothComponent createUserMenuActivityComponent(com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies module) {
      Objects.requireNonNull(module);
      return new UserMenuActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothComponent createWebCardSlothComponent(com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothModule module) {
      Objects.requireNonNull(module);
      return new WebCardSlothComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public AccountSynchronizer getAccountSynchronizer() {
      return accountSynchronizerProvider.get();
    }

    @Override
    public com.yandex.passport.legacy.analytics.AccountTracker getAccountTracker() {
      return accountTrackerProvider.get();
    }

    /**
     * A new use case is built on every call. Its four dependencies are resolved eagerly from the
     * provider fields when this method runs.
     */
    @Override
    public com.yandex.passport.internal.upgrader.AccountUpgradeLaunchUseCase getAccountUpgradeLaunchUseCase() {
      return new com.yandex.passport.internal.upgrader.AccountUpgradeLaunchUseCase(provideCoroutineDispatchersProvider.get(),
          getUpgradeUrlUseCaseProvider.get(), provideAccountsRetrieverProvider.get(),
          accountUpgradeReporterProvider.get());
    }

    /**
     * A new use case is built on every call, the same way as the launch use case. Changing it to a
     * cached instance would also change what onAccountUpgradeDeclinedPerformer receives.
     */
    @Override
    public com.yandex.passport.internal.upgrader.AccountUpgradeRefuseUseCase getAccountUpgradeRefuseUseCase() {
      return new com.yandex.passport.internal.upgrader.AccountUpgradeRefuseUseCase(provideCoroutineDispatchersProvider.get(),
          provideAccountsRetrieverProvider.get(), upgradeStatusStashUpdaterProvider.get(),
          accountUpgradeReporterProvider.get());
    }

    @Override
    public ActionReporter getAccountUpgradeReporter() {
      return accountUpgradeReporterProvider.get();
    }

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
        public com.yandex.passport.internal.usecase.RelevantAccountsUseCase getLoadAccountsUseCase() {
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
        public com.yandex.passport.internal.analytics.EventReporter getAnalyticsTrackerWrapper() {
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
        public com.yandex.passport.internal.network.BaseUrlDispatcher getUrlDispatcher() {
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
        public com.yandex.passport.internal.report.reporters.AccountReporter getMasterTokenActionReporter() {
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
        public com.yandex.passport.internal.ui.sloth.PrimaryPerformBinderHolder getSlothStandalonePerformConfiguration() {
            return slothStandalonePerformConfigurationProvider.get();
        }

        @Override
        public com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothPerformHolder getSlothWebCardPerformConfiguration() {
            return slothWebCardPerformConfigurationProvider.get();
        }

        @Override
        public com.yandex.passport.internal.ui.sloth.menu.UserMenuBinderHolder getSlothUserMenuPerformConfiguration() {
            return slothUserMenuPerformConfigurationProvider.get();
        }

        @Override
        public com.yandex.passport.internal.core.tokens.TokenRevoker getMasterTokenRevoker() {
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

        /**
         * All provider fields must be assigned before this constructor returns. Activity-level
         * components copy references such as provideCoroutineScopesProvider,
         * slothEulaSupportProvider and provideEventReporterProvider when they are built, and a
         * field read too early would be captured as null.
         */
        private PassportProcessGlobalComponentImpl(CommonModule commonModuleParam, ProcessModule processModuleParam,
                ModuleUtils moduleUtilsParam, DiModuleBase diModuleBaseParam, Context setApplicationContext,
                IReporterInternal setYandexMetrica, PassportProperties setProperties) {
            this.setProperties = setProperties;
            this.setApplicationContext = setApplicationContext;
            // Provider setup is split over several initialize methods
            initialize(commonModuleParam, processModuleParam, moduleUtilsParam, diModuleBaseParam, setApplicationContext, setYandexMetrica, setProperties);
            // These calls run strictly in sequence. A provider assigned in a later call is not yet
            // available to code that runs during an earlier one.
            initialize2(commonModuleParam, processModuleParam, moduleUtilsParam, diModuleBaseParam, setApplicationContext, setYandexMetrica, setProperties);
            initialize3(commonModuleParam, processModuleParam, moduleUtilsParam, diModuleBaseParam, setApplicationContext, setYandexMetrica, setProperties);
            initialize4(commonModuleParam, processModuleParam, moduleUtilsParam, diModuleBaseParam, setApplicationContext, setYandexMetrica, setProperties);
        }
  }

    public static final class UserMenuActivityComponentImpl implements UserMenuSlothComponent {
        private final UserMenuActivityComponentImpl userMenuActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private Provider<Activity> getActivityProvider;
        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;
        private Provider<UserMenuUiDependencies> userMenuOrientationLockerImplProvider;
        private Provider<DebugInformationDelegate> slothDebugInformationDelegateImplProvider;
        private Provider<SlothNetworkStatus> slothNetworkStatusProvider;
        private Provider<com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies2> userMenuSlothDependenciesFactoryProvider;
        private Provider<UserMenuWishConsumer> userMenuWishConsumerProvider;
        private Provider<UserMenuSloth> userMenuSlothSlabProvider;
        private Provider<ResourceProvider> getStringRepositoryProvider;
        private Provider<UserMenuLayout> userMenuActivityUiProvider;
        private Provider<UserMenuErrorPresenter> userMenuUiControllerProvider;
        private Provider<SlothParams> getSlothParamsProvider;

        private UserMenuActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, UserMenuDependencies userMenuDependenciesParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(userMenuDependenciesParam);
        }

        /**
         * Assignment order matters in this method. Each factory captures the provider references
         * it receives at construction time, so every provider must be assigned before it is passed
         * on. For example, getActivityProvider is set first because five later factories take it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final UserMenuDependencies userMenuDependenciesParam) {
            // DoubleCheck.provider caches the first result, and every later get() returns that
            // same instance for the life of this component. Caching the Activity here means every
            // consumer below sees one Activity per component instance.
            this.getActivityProvider = DoubleCheck.provider((Provider) new UserMenuActivityFactory(userMenuDependenciesParam));
            // This provider is not wrapped in DoubleCheck, so nothing is cached at this level and
            // each get() goes to the factory. The same applies to the providers at 108 to 110.
            this.slothStringRepositoryImplProvider = new SlothViewFactory(StringRepositoryHolder.Holder.INSTANCE);
            this.userMenuOrientationLockerImplProvider = DoubleCheck.provider(UserMenuUiDependenciesFactory.Holder.INSTANCE);
            this.slothDebugInformationDelegateImplProvider = new SlothUtilFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider);
            this.slothNetworkStatusProvider = new BouncerCoroutineModelFactory(getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider);
            // This factory needs the five providers assigned just above, plus the parent's
            // coroutine scopes. Moving any of those assignments below this line would pass null
            // into the factory.
            this.userMenuSlothDependenciesFactoryProvider = new UserMenuControllerFactory(getActivityProvider, slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, userMenuOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider);
            this.userMenuWishConsumerProvider = DoubleCheck.provider(new UserMenuWishConsumerFactory(getActivityProvider));
            // Cached so that a single UserMenuSloth, built from one dependencies factory and one
            // wish consumer, backs the whole component.
            this.userMenuSlothSlabProvider = DoubleCheck.provider(new UserMenuRouterFactory(userMenuSlothDependenciesFactoryProvider, userMenuWishConsumerProvider));
            // The binder and view factories below both take this provider. Caching it means they
            // share one ResourceProvider instance.
            this.getStringRepositoryProvider = (Provider) DoubleCheck.provider(new UserMenuStringRepositoryFactory(userMenuDependenciesParam, slothStringRepositoryImplProvider));
            this.userMenuActivityUiProvider = DoubleCheck.provider(new UserMenuBinderFactory(userMenuSlothSlabProvider, getActivityProvider, getStringRepositoryProvider));
            this.userMenuUiControllerProvider = DoubleCheck.provider(new UserMenuViewFactory(userMenuActivityUiProvider, getStringRepositoryProvider));
            this.getSlothParamsProvider = DoubleCheck.provider(new UserMenuDataFactory(userMenuDependenciesParam));
        }

        /**
         * Every call returns the same SlothParams instance, because the provider is cached. It is
         * built from the UserMenuDependencies passed to the constructor.
         */
        @Override
        public SlothParams getParams() {
            return getSlothParamsProvider.get();
        }

        @Override
        public UserMenuErrorPresenter getUiController() {
            return userMenuUiControllerProvider.get();
        }
    }

    /**
     * The wiring matches DeleteForeverActivityComponentImpl and LogoutActivityComponentImpl
     * exactly. Only the scope parameter type differs, so a change to one graph usually needs the
     * same change in the other two.
     */
    public static final class SetCurrentAccountActivityComponentImpl implements SetCurrentAccountActivityComponent {
        private final SetCurrentAccountActivityComponentImpl setCurrentAccountActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private Provider<Activity> getActivityProvider;
        private Provider<WebUrlChecker> webUrlCheckerProvider;
        private Provider<OrientationLock> activityOrientationControllerProvider;
        private Provider<WebViewComponent> webViewUiProvider;
        private Provider<ErrorLayoutController> webViewControllerProvider;
        private Provider<ChallengeUi> challengeUiProvider;
        private Provider<WebViewFragment> webViewSlabProvider;

        private SetCurrentAccountActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, SetCurrentAccountActivityScope setCurrentAccountActivityScopeParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(setCurrentAccountActivityScopeParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SetCurrentAccountActivityScope setCurrentAccountActivityScopeParam) {
            this.getActivityProvider = DoubleCheck.provider(new ActivityHolder(setCurrentAccountActivityScopeParam));
            this.webViewUiProvider = DoubleCheck.provider(new ActivityWebFactory(getActivityProvider));
            this.webViewControllerProvider = DoubleCheck.provider(new WebDelegateFactory(webViewUiProvider));
            // This provider is not cached here and reads slothEulaSupportProvider from the process
            // component, so that field must already be set in the parent.
            this.webUrlCheckerProvider = new SlothWebFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new ActivityOrientationControllerImpl(getActivityProvider));
            // The slab is cached, so all calls to getWebSlab() on one component share one
            // WebViewFragment. A new component instance creates a new one.
            this.webViewSlabProvider = DoubleCheck.provider(WebActivityFactory.newInstance(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider));
            this.challengeUiProvider = DoubleCheck.provider(new ChallengeUiImpl_Factory(getActivityProvider));
        }

        @Override
        public ChallengeUi getUi() {
            return challengeUiProvider.get();
        }

        @Override
        public WebViewFragment getWebSlab() {
            return webViewSlabProvider.get();
        }
    }

    public static final class DeleteForeverActivityComponentImpl implements DeleteForeverActivityComponent {
        private final DeleteForeverActivityComponentImpl deleteForeverActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private Provider<Activity> getActivityProvider;
        private Provider<WebUrlChecker> webUrlCheckerProvider;
        private Provider<OrientationLock> activityOrientationControllerProvider;
        private Provider<WebViewComponent> webViewUiProvider;
        private Provider<ErrorLayoutController> webViewControllerProvider;
        private Provider<ChallengeUi> challengeUiProvider;
        private Provider<WebViewFragment> webViewSlabProvider;

        private DeleteForeverActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, DeleteForeverActivityScope deleteForeverActivityScopeParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(deleteForeverActivityScopeParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DeleteForeverActivityScope deleteForeverActivityScopeParam) {
            this.getActivityProvider = DoubleCheck.provider(new ActivityHolder(deleteForeverActivityScopeParam));
            this.webViewUiProvider = DoubleCheck.provider(new ActivityWebFactory(getActivityProvider));
            this.webViewControllerProvider = DoubleCheck.provider(new WebDelegateFactory(webViewUiProvider));
            this.webUrlCheckerProvider = new SlothWebFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new ActivityOrientationControllerImpl(getActivityProvider));
            this.webViewSlabProvider = DoubleCheck.provider(WebActivityFactory.newInstance(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider));
            this.challengeUiProvider = DoubleCheck.provider(new ChallengeUiImpl_Factory(getActivityProvider));
        }

        @Override
        public ChallengeUi getUi() {
            return challengeUiProvider.get();
        }

        @Override
        public WebViewFragment getWebSlab() {
            return webViewSlabProvider.get();
        }
    }

    public static final class LogoutActivityComponentImpl implements LogoutChallenge {
        private final LogoutActivityComponentImpl logoutActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private Provider<Activity> getActivityProvider;
        private Provider<WebUrlChecker> webUrlCheckerProvider;
        private Provider<OrientationLock> activityOrientationControllerProvider;
        private Provider<WebViewComponent> webViewUiProvider;
        private Provider<ErrorLayoutController> webViewControllerProvider;
        private Provider<ChallengeUi> challengeUiProvider;
        private Provider<WebViewFragment> webViewSlabProvider;

        private LogoutActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, LogoutModule logoutModuleParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(logoutModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LogoutModule logoutModuleParam) {
            this.getActivityProvider = DoubleCheck.provider(new ActivityHolder(logoutModuleParam));
            this.webViewUiProvider = DoubleCheck.provider(new ActivityWebFactory(getActivityProvider));
            this.webViewControllerProvider = DoubleCheck.provider(new WebDelegateFactory(webViewUiProvider));
            this.webUrlCheckerProvider = new SlothWebFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new ActivityOrientationControllerImpl(getActivityProvider));
            this.webViewSlabProvider = DoubleCheck.provider(WebActivityFactory.newInstance(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider));
            this.challengeUiProvider = DoubleCheck.provider(new ChallengeUiImpl_Factory(getActivityProvider));
        }

        @Override
        public ChallengeUi getUi() {
            return challengeUiProvider.get();
        }

        @Override
        public WebViewFragment getWebSlab() {
            return webViewSlabProvider.get();
        }
    }


    /**
     * Object graph for one Auth SDK screen. The activity and the params come from the
     * AuthSdkModule, and every DoubleCheck-wrapped object lives exactly as long as this instance.
     */
    public static final class AuthSdkSlothComponentImpl implements com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkComponent {
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private final AuthSdkSlothComponentImpl authSdkSlothComponentImpl = this;

        private Provider<Activity> getActivityProvider;

        private Provider<OrientationLock> activityOrientationControllerProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.authsdk.SlothDependencies> authSdkSlothSlabProvider;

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
     * which come from the WebCardSlothModule. A change to the shared steps is needed in all three sloth
     * components.
     */
    public static final class WebCardSlothComponentImpl implements WebCardSlothComponent {
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private final WebCardSlothComponentImpl webCardSlothComponentImpl = this;

        private Provider<Activity> getActivityProvider;

        private Provider<OrientationLock> activityOrientationControllerProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.SlabProvider> webCardSlothSlabProvider;

        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;

        private Provider<OrientationLocker> slothOrientationLockerImplProvider;

        private Provider<DebugInformationDelegate> slothDebugInformationDelegateImplProvider;

        private Provider<SlothNetworkStatus> slothNetworkStatusProvider;

        private Provider<SlothUiDependencies> slothUiDependenciesFactoryProvider;

        private Provider<ActivityWishHandler> standaloneWishConsumerProvider;

        private Provider<WebCardSlothView> webCardSlothUiProvider;

        private Provider<SlothParams> getParametersProvider;

        private WebCardSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                WebCardSlothModule webCardModuleParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

            initialize(webCardModuleParam);

        }

        /**
         * Same ordering rule as the other sloth components: every provider is assigned before it
         * is handed to a later factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final WebCardSlothModule webCardModuleParam) {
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
            this.standaloneSlothSlabProvider = DoubleCheck.provider((Provider) new SlothViewModelFactory(slothUiDependenciesFactoryProvider, standaloneWishConsumerProvider));
            this.standaloneSlothUiProvider = DoubleCheck.provider((Provider) new SlothWrapperFactory(standaloneSlothSlabProvider));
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

        private Provider<com.yandex.passport.internal.ui.bouncer.model.ReportingMiddleware> bouncerWishMapperProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter> bouncerEventsProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware> loadAccountsMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenMiddleware> getClientTokenActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddleware> finishRegistrationActorProvider;

        private Provider<com.yandex.passport.internal.usecase.LoadChildrenUseCase> getChildrenInfoUseCaseProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware> startSlothMiddlewareProvider;

        /**
         * Typed as the plain Middleware interface rather than as a concrete middleware class.
         */
        private Provider<Middleware> restartActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.AccountUrlMiddleware> verifyResultActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.SelectChildMiddleware> selectChildMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountMiddleware> deleteAccountActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventMiddleware> processEventActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware> sortAccountsMiddlewareProvider;

        private Provider<com.yandex.passport.internal.usecase.BouncerAccountsBuilder> accountSortUseCaseProvider;

        /**
         * The collected middlewares set is held as its own provider, separate from the individual
         * middleware fields.
         */
        private Provider<BouncerMiddlewares> bouncerMiddlewaresProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware> challengeFinishMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeMiddleware> challengeStartMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.AccountMiddleware> routeActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware> selectAccountMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ShowLoginMiddleware> showLoginMiddlewareProvider;

        /**
         * Typed as MiddlewareProvider, the form in which the actors are handed on.
         */
        private Provider<MiddlewareProvider> bouncerActorsProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.BouncerReducer> bouncerReducerProvider;

        /**
         * The bouncer model itself, alongside the reducer that sits above it.
         */
        private Provider<BouncerModel> bouncerModelProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver> additionalInfoSaverProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.QueryMiddleware> setCurrentAccountMiddlewareProvider;

        // Each scoped provider is wrapped in a DoubleCheck unless it already is one.
        private void initialize(final ViewModelHolder viewModelHolderParam) {
            // The reporter provider is shared by the reducer, the event source and the wish
            // mapper, so all three report through the same outer binding.
            Provider bouncerReducerFactory = new ReportingModelFactory(passportProcessGlobalComponentImpl.bouncerReporterProvider);
            // The raw Provider type lets either branch of the conditional go into the typed field.
            // A type mismatch would only show at get() as a ClassCastException, not at compile
            // time.
            this.bouncerReducerProvider = !(bouncerReducerFactory instanceof DoubleCheck) ? DoubleCheck.provider(bouncerReducerFactory) : bouncerReducerFactory;
            // deleteAccountUseCaseProvider also feeds DeleteBlockedMiddlewareFactory below. Both
            // middlewares get whatever that outer provider returns.
            Provider deleteAccountActorFactory = new DeleteAccountMiddlewareProvider(passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider);
            this.deleteAccountActorProvider = !(deleteAccountActorFactory instanceof DoubleCheck) ? DoubleCheck.provider(deleteAccountActorFactory) : deleteAccountActorFactory;
            Provider getClientTokenActorFactory = new GetClientTokenMiddlewareProvider(passportProcessGlobalComponentImpl.getClientTokenUseCaseProvider);
            this.getClientTokenActorProvider = !(getClientTokenActorFactory instanceof DoubleCheck) ? DoubleCheck.provider(getClientTokenActorFactory) : getClientTokenActorFactory;
            // verifyResult and route both depend on currentAccountManagerProvider, so they see the
            // same current-account source.
            Provider verifyResultActorFactory = new AccountUrlMiddlewareProvider(passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider);
            this.verifyResultActorProvider = !(verifyResultActorFactory instanceof DoubleCheck) ? DoubleCheck.provider(verifyResultActorFactory) : verifyResultActorFactory;
            // InstanceHolder.instance is one factory object shared process-wide. Wrapping it in a
            // fresh DoubleCheck makes the cached middleware per component, not global.
            Provider finishRegistrationActorFactory = FinishRegistrationMiddlewareProvider.InstanceHolder.INSTANCE;
            this.finishRegistrationActorProvider = !(finishRegistrationActorFactory instanceof DoubleCheck) ? DoubleCheck.provider(finishRegistrationActorFactory) : finishRegistrationActorFactory;
            Provider processEventActorFactory = ProcessEventMiddlewareProvider.InstanceHolder.INSTANCE;
            this.processEventActorProvider = !(processEventActorFactory instanceof DoubleCheck) ? DoubleCheck.provider(processEventActorFactory) : processEventActorFactory;
            Provider routeActorFactory = new AccountMiddlewareProvider(passportProcessGlobalComponentImpl.currentAccountManagerProvider);
            this.routeActorProvider = !(routeActorFactory instanceof DoubleCheck) ? DoubleCheck.provider(routeActorFactory) : routeActorFactory;
            Provider restartActorFactory = RestartMiddlewareFactory.InstanceHolder.instance;
            this.restartActorProvider = !(restartActorFactory instanceof DoubleCheck) ? DoubleCheck.provider(restartActorFactory) : restartActorFactory;
            // Reads seven provider fields, so every one of them must be assigned above. A field
            // read before its assignment is still null here, and the failure would only surface
            // when the model is first built.
            Provider bouncerActorsFactory = new ModelFactory(deleteAccountActorProvider, getClientTokenActorProvider, verifyResultActorProvider, finishRegistrationActorProvider, processEventActorProvider, routeActorProvider, restartActorProvider);
            this.bouncerActorsProvider = !(bouncerActorsFactory instanceof DoubleCheck) ? DoubleCheck.provider(bouncerActorsFactory) : bouncerActorsFactory;
            // Left unwrapped, so nothing is cached at this level. Every get() goes straight to
            // LoadChildrenUseCaseFactory, and LoadAccountsMiddlewareFactory receives this
            // unwrapped provider.
            this.getChildrenInfoUseCaseProvider = new LoadChildrenUseCaseFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, passportProcessGlobalComponentImpl.provideDatabaseHelperProvider, passportProcessGlobalComponentImpl.childrenInfoFeatureProvider);
            Provider loadAccountsMiddlewareFactory = new LoadAccountsMiddlewareFactory(passportProcessGlobalComponentImpl.loadAccountsUseCaseProvider, getChildrenInfoUseCaseProvider);
            this.loadAccountsMiddlewareProvider = !(loadAccountsMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(loadAccountsMiddlewareFactory) : loadAccountsMiddlewareFactory;
            // Also unwrapped. The same factory object is stored in the field and handed to
            // SortAccountsMiddlewareFactory, so both refer to one provider.
            BouncerAccountsBuilderFactory accountSortUseCase = new BouncerAccountsBuilderFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider);
            this.accountSortUseCaseProvider = accountSortUseCase;
            Provider sortAccountsMiddlewareFactory = new SortAccountsMiddlewareFactory(accountSortUseCase);
            this.sortAccountsMiddlewareProvider = !(sortAccountsMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(sortAccountsMiddlewareFactory) : sortAccountsMiddlewareFactory;
            Provider selectAccountMiddlewareFactory = SelectAccountMiddlewareProvider.InstanceHolder.INSTANCE;
            this.selectAccountMiddlewareProvider = !(selectAccountMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(selectAccountMiddlewareFactory) : selectAccountMiddlewareFactory;
            Provider selectChildMiddlewareFactory = SelectChildMiddlewareProvider.InstanceHolder.INSTANCE;
            this.selectChildMiddlewareProvider = !(selectChildMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(selectChildMiddlewareFactory) : selectChildMiddlewareFactory;
            Provider showLoginMiddlewareFactory = new ShowLoginMiddlewareProvider(passportProcessGlobalComponentImpl.slothFeatureProvider, passportProcessGlobalComponentImpl.setPropertiesProvider);
            this.showLoginMiddlewareProvider = !(showLoginMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(showLoginMiddlewareFactory) : showLoginMiddlewareFactory;
            Provider slothSessionFactoryFactory = new SlothSessionFactory(passportProcessGlobalComponentImpl.slothDependenciesFactoryProvider, passportProcessGlobalComponentImpl.slothBouncerPerformConfigurationProvider);
            this.slothSessionFactoryProvider = !(slothSessionFactoryFactory instanceof DoubleCheck) ? DoubleCheck.provider(slothSessionFactoryFactory) : slothSessionFactoryFactory;
            // Same wrapping pattern as the other holder-backed factories. The cached result is
            // what BouncerStoreFactory receives as additionalInfoSaverProvider.
            Provider additionalInfoSaverFactory = BouncerStateFactory.Holder.instance;
            this.additionalInfoSaverProvider = !(additionalInfoSaverFactory instanceof DoubleCheck) ? DoubleCheck.provider(additionalInfoSaverFactory) : additionalInfoSaverFactory;
            // Needs additionalInfoSaverProvider from the step above. bouncerEventsProvider built
            // here is then passed to the sloth start middleware, the fallback middleware and the
            // model, so they all share one cached event source per component.
            Provider bouncerEventsFactory = new BouncerStoreFactory(additionalInfoSaverProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider);
            this.bouncerEventsProvider = !(bouncerEventsFactory instanceof DoubleCheck) ? DoubleCheck.provider(bouncerEventsFactory) : bouncerEventsFactory;
            // Must come after both slothSessionFactoryProvider and bouncerEventsProvider are
            // assigned.
            Provider startSlothMiddlewareFactory = new StartSlothMiddlewareFactory(passportProcessGlobalComponentImpl.slothFeatureProvider, slothSessionFactoryProvider, bouncerEventsProvider);
            this.startSlothMiddlewareProvider = !(startSlothMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(startSlothMiddlewareFactory) : startSlothMiddlewareFactory;
            Provider processFallbackResultMiddlewareFactory = new ProcessFallbackResultMiddlewareProvider(bouncerEventsProvider);
            this.processFallbackResultMiddlewareProvider = !(processFallbackResultMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(processFallbackResultMiddlewareFactory) : processFallbackResultMiddlewareFactory;
            Provider challengeStartMiddlewareFactory = new ChallengeMiddlewareProvider(passportProcessGlobalComponentImpl.challengeHelperProvider);
            this.challengeStartMiddlewareProvider = !(challengeStartMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(challengeStartMiddlewareFactory) : challengeStartMiddlewareFactory;
            Provider challengeFinishMiddlewareFactory = ChallengeFinishMiddlewareProvider.InstanceHolder.INSTANCE;
            this.challengeFinishMiddlewareProvider = !(challengeFinishMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(challengeFinishMiddlewareFactory) : challengeFinishMiddlewareFactory;
            Provider setCurrentAccountMiddlewareFactory = new QueryMiddlewareProvider(passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider);
            this.setCurrentAccountMiddlewareProvider = !(setCurrentAccountMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(setCurrentAccountMiddlewareFactory) : setCurrentAccountMiddlewareFactory;
            Provider deleteBlockedMiddlewareFactory = new DeleteBlockedMiddlewareFactory(passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider);
            this.deleteBlockedMiddlewareProvider = !(deleteBlockedMiddlewareFactory instanceof DoubleCheck) ? DoubleCheck.provider(deleteBlockedMiddlewareFactory) : deleteBlockedMiddlewareFactory;
            // Takes the eleven middleware providers positionally, so all of them must be assigned
            // before this line. Changing the argument order means changing
            // BouncerMiddlewaresFactory's parameter order to match.
            Provider bouncerMiddlewaresFactory = new BouncerMiddlewaresFactory(loadAccountsMiddlewareProvider, sortAccountsMiddlewareProvider, selectAccountMiddlewareProvider, selectChildMiddlewareProvider, showLoginMiddlewareProvider, startSlothMiddlewareProvider, processFallbackResultMiddlewareProvider, challengeStartMiddlewareProvider, challengeFinishMiddlewareProvider, setCurrentAccountMiddlewareProvider, deleteBlockedMiddlewareProvider);
            this.bouncerMiddlewaresProvider = !(bouncerMiddlewaresFactory instanceof DoubleCheck) ? DoubleCheck.provider(bouncerMiddlewaresFactory) : bouncerMiddlewaresFactory;
            Provider bouncerWishMapperFactory = new ReportingMiddlewareFactory(passportProcessGlobalComponentImpl.bouncerReporterProvider);
            this.bouncerWishMapperProvider = !(bouncerWishMapperFactory instanceof DoubleCheck) ? DoubleCheck.provider(bouncerWishMapperFactory) : bouncerWishMapperFactory;
            // Final step, because it reads five providers set earlier. Nothing is constructed
            // during initialize. The whole chain is built lazily on the first get() of
            // bouncerModelProvider.
            Provider bouncerModelFactory = new BouncerMiddlewareStoreFactory(bouncerReducerProvider, bouncerActorsProvider, bouncerMiddlewaresProvider, bouncerWishMapperProvider, bouncerEventsProvider);
            this.bouncerModelProvider = !(bouncerModelFactory instanceof DoubleCheck) ? DoubleCheck.provider(bouncerModelFactory) : bouncerModelFactory;
        }

        /**
         * The outer component must be stored before initialize runs, since every factory above
         * reads its providers through that field. Calling initialize first would throw a
         * NullPointerException.
         */
        private BouncerModelComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImplParam, ViewModelHolder viewModelHolderParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImplParam;
            initialize(viewModelHolderParam);
        }

        /**
         * Returns the same BouncerModel on every call for the life of this component, because
         * bouncerModelProvider caches through DoubleCheck. The first call builds the reducer,
         * actors, middlewares, wish mapper and event source in one go.
         */
        @Override
        public BouncerModel getModel() {
            return bouncerModelProvider.get();
        }
    }

    public static final class BouncerActivityComponentImpl implements com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent {
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog> accountDeleteDialogProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab> accountSlabProvider;

        private Provider<com.yandex.passport.internal.ui.OrientationLock> activityOrientationControllerProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab> addNewSlabProvider;

        private javax.inject.Provider<BouncerStateRenderer>
                bouncerActivityRendererProvider;

        /**
         * Assigned in initialize, not at declaration. Until then this field is null.
         */
        private javax.inject.Provider<BouncerUi> bouncerActivityUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.SlothComponent> bouncerSlothSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.BouncerWishDependencies> bouncerSlothWishConsumerProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider;

    /**
     * None of the Provider fields is final or set where it is declared, so each stays null until
     * something assigns it. Calling get() on one before then throws NullPointerException. Whether
     * get() returns a shared or a fresh instance depends on the Provider assigned, not on this
     * declaration.
     */
    private Provider<ComponentActivity> getComponentActivityProvider;

        private Provider<Activity> getActivityProvider;

        private Provider<BouncerActivity> getBouncerActivityProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlab> errorSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView> errorSlabDetailsUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorContentView> errorSlabMessageUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab> childSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.ImageBinder> customLogoSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab> fallbackSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountNameSlab> phonishSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.ProgressLoadingSlab> loadingSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingView> loadingUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing> roundaboutAccountProcessingProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlabAdapter> roundaboutAdapterProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus> slothNetworkStatusProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab> roundaboutSlabProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.SlothStringRepository> slothStringRepositoryImplProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.SlothUiDependencies> slothUiDependenciesFactoryProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.DebugInformationDelegate> slothDebugInformationDelegateImplProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.LogoBinder> roundaboutInnerSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutView> roundaboutInnerUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.AccountsTitleViewHolder> whiteLabelLogoSlabProvider;

        private Provider<com.yandex.passport.internal.ui.sloth.OrientationLocker> slothOrientationLockerImplProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.AnchorItem> roundaboutFullscreenUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomSheet> roundaboutBottomsheetUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingBackgroundSlab> loadingWithBackgroundUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab> waitConnectionSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab> wrongAccountSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi> errorSlabUiProvider;

    private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.PassportLogoHolder> yandexLogoSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingComponent> loadingWithBackgroundSlabProvider;

        private Provider<com.yandex.passport.internal.ui.common.web.ErrorLayoutController> webViewControllerProvider;

        private Provider<com.yandex.passport.internal.ui.common.web.WebUrlChecker> webUrlCheckerProvider;

        private Provider<com.yandex.passport.internal.ui.common.web.WebViewFragment> webViewSlabProvider;

        private Provider<com.yandex.passport.internal.ui.common.web.WebViewComponent> webViewUiProvider;

    /**
     * Always the same object as this. Being final and set at construction, it can never point to a
     * different component.
     */
    private final BouncerActivityComponentImpl bouncerActivityComponentImpl = this;

    /**
     * Final with no initializer, so every constructor must assign it exactly once and it cannot
     * change afterwards. This differs from the Provider fields above, which stay reassignable.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        // Builds the providers of the bouncer graph; scoped bindings are wrapped in DoubleCheck.
        private void initialize(final com.yandex.passport.internal.ui.bouncer.BouncerArguments bouncerModule) {
            // Order matters here: each factory captures the provider fields as they stand when it
            // is built, so a field must be assigned before any later line passes it on. Moving a
            // line above the one that assigns its dependency would hand that factory a null
            // provider.
            this.getComponentActivityProvider = DoubleCheck.provider(
                    (Provider) new com.yandex.passport.internal.ui.bouncer.BouncerActivityProvider3(bouncerModule));
            this.bouncerWishSourceProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.BouncerWishSource_Factory(getComponentActivityProvider));
            this.getActivityProvider = DoubleCheck.provider(
                    (Provider) new com.yandex.passport.internal.ui.bouncer.BouncerActivityProvider2(bouncerModule));
            // A single static instance is passed by value rather than as a provider, so every
            // string repository built below wraps the same holder.
            com.yandex.passport.internal.ui.StringRepositoryHolder stringRepositoryHolder =
                    com.yandex.passport.internal.ui.StringRepositoryHolder.InstanceHolder.INSTANCE;
            this.slothStringRepositoryImplProvider =
                    new com.yandex.passport.internal.ui.sloth.SlothViewFactory(stringRepositoryHolder);
            // One orientation controller per component. The sloth orientation locker, the error
            // slab and the web view slab all go through this provider, so they act on the same
            // controller.
            this.activityOrientationControllerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.ActivityOrientationController_Factory(getActivityProvider));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.sloth.SlothOrientationLockerFactory(activityOrientationControllerProvider));
            this.slothDebugInformationDelegateImplProvider =
                    new com.yandex.passport.internal.ui.sloth.SlothUtilFactory(
                            passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider);
            // Not wrapped, so the sloth UI dependencies factory and the wait-connection slab each
            // get their own network status instance rather than a shared one.
            this.slothNetworkStatusProvider = new com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus_Factory(
                    getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider);
            // This provider is not wrapped, and neither are several of its inputs, so each get()
            // assembles a fresh dependency set. The bouncer sloth slab is wrapped, though, so in
            // practice it asks for this only once.
            this.slothUiDependenciesFactoryProvider = com.yandex.passport.internal.ui.sloth.SlothPresenterFactory.create(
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
                    new com.yandex.passport.internal.ui.bouncer.BouncerActivityProvider(bouncerModule));
            this.bouncerActivityUiProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.BouncerLoadingRouterFactory(getBouncerActivityProvider));
            this.addNewSlabProvider =
                    new com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab_Factory(getActivityProvider,
                            bouncerWishSourceProvider);
            // Wrapped so the phonish and account slabs built below both receive the same delete
            // dialog instance within this component, even though each of those slabs is rebuilt on
            // every request.
            this.accountDeleteDialogProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.ActivityRoundaboutFactory(
                            getActivityProvider,
                            bouncerWishSourceProvider
                    ));

            this.phonishSlabProvider =
                    new com.yandex.passport.internal.ui.bouncer.roundabout.items.ActivityItemFactory(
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
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutItemsFactory(
                            addNewSlabProvider,
                            phonishSlabProvider,
                            accountSlabProvider,
                            childSlabProvider
                    ));

            this.roundaboutInnerUiProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.roundabout.ActivityKeyFactory(getActivityProvider,
                            roundaboutAdapterProvider)
            );
            this.whiteLabelLogoSlabProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.ActivityBinderFactory(getActivityProvider));
            this.yandexLogoSlabProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.LocalizedActivityFactory(
                            getActivityProvider,
                            passportProcessGlobalComponentImpl.bindUiLanguageProvider));
            this.customLogoSlabProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.ActivityHolderFactory(getActivityProvider));
            this.roundaboutInnerSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutControllerFactory(
                            roundaboutInnerUiProvider, bouncerWishSourceProvider, whiteLabelLogoSlabProvider, yandexLogoSlabProvider, customLogoSlabProvider
                    ));
            this.roundaboutFullscreenUiProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.ActivityAnchorFactory(getActivityProvider));
            this.roundaboutBottomsheetUiProvider =
                    DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.roundabout.ActivityNavigatorFactory(getActivityProvider));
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
                    new com.yandex.passport.internal.ui.bouncer.loading.LoadingViewFactory(getActivityProvider)
            );
            this.loadingSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenterFactory(
                            loadingUiProvider,
                            bouncerWishSourceProvider));

            this.loadingWithBackgroundUiProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.loading.LoadingActivityFactory(getActivityProvider)
            );

            this.loadingWithBackgroundSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.loading.LoadingControllerFactory(
                    loadingWithBackgroundUiProvider, bouncerWishSourceProvider
            ));
            // These two are unscoped because they are only read through the single error slab UI
            // instance below.
            this.errorSlabDetailsUiProvider = new com.yandex.passport.internal.ui.bouncer.error.BouncerErrorFactory(getActivityProvider);
            this.errorSlabMessageUiProvider = new com.yandex.passport.internal.ui.bouncer.error.ErrorScreenFactory(getActivityProvider);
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
                    new com.yandex.passport.internal.ui.bouncer.fallback.FallbackHandlerFactory(
                            getBouncerActivityProvider, bouncerWishSourceProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider));
            // One web view UI is shared by the web view controller and the web view slab, so the
            // controller drives the same view the slab shows.
            this.webViewUiProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.common.web.ActivityWebFactory(getActivityProvider)
            );
            this.webViewControllerProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.common.web.WebDelegateFactory(webViewUiProvider)
            );

            // Unscoped, so each get() creates a new URL checker around the global EULA support
            // binding.
            this.webUrlCheckerProvider =
                    new com.yandex.passport.internal.ui.common.web.WebUrlChecker_Factory(passportProcessGlobalComponentImpl.slothEulaSupportProvider);
            this.webViewSlabProvider = DoubleCheck.provider(
                    com.yandex.passport.internal.ui.common.web.WebActivityFactory.newInstance(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider)
            );
            this.wrongAccountSlabProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab_Factory(errorSlabUiProvider, bouncerWishSourceProvider));
            this.waitConnectionSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab_Factory(loadingUiProvider,
                    bouncerWishSourceProvider, slothNetworkStatusProvider));

            // This is the root of the bouncer graph and takes every slab. Because DoubleCheck
            // creates lazily on the first get(), nothing above is constructed until this renderer,
            // or another scoped binding, is first requested.
            this.bouncerActivityRendererProvider = DoubleCheck.provider(
                    new com.yandex.passport.internal.ui.bouncer.BouncerActivityDependenciesFactory(getActivityProvider,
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

    /**
     * Set once in the constructor and shared by every factory method below.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private final DomikComponentImpl domikComponentImpl = this;

    private Provider<DomikViewModel> getCommonViewModelProvider;

        private javax.inject.Provider<com.yandex.passport.internal.properties.LoginProperties>
                getLoginPropertiesProvider;

        private javax.inject.Provider<AccountList> getMasterAccountsProvider;

    /**
     * The provider fields are not final because initialize fills them after construction. Every
     * factory method dereferences them, so none of those methods may run before initialize
     * returns.
     */
    private Provider<DomikRouter> domikRouterProvider;

        private javax.inject.Provider<SocialRegRouter>
                provideSocialRegRouterProvider;

        private javax.inject.Provider<RegRouter> regRouterProvider;

        private javax.inject.Provider<com.yandex.passport.internal.flags.experiments.ExperimentsState>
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
                    new com.yandex.passport.internal.ui.domik.ExperimentsFactory(getFrozenExperimentsProvider)));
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
         * Not part of the DomikComponent interface. It returns the same cached LoginProperties
         * instance on every call.
         */
        public com.yandex.passport.internal.properties.LoginProperties getLoginProperties() {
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
        public com.yandex.passport.internal.flags.experiments.ExperimentsState getFrozenExperiments() {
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

    /**
     * The constructor is private, so instances come only through the enclosing component. The
     * global reference is stored before initialize so that initialize can read from it.
     */
    private DomikComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        DomikDependencies domikDependencies) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(domikDependencies);
    }

    /**
     * Each call builds a new view model. Whether the injected helpers and routers are shared
     * between calls depends on how each provider is scoped, not on this method. The argument list
     * matches newPasswordViewModel exactly, although the two methods build different classes.
     */
    @Override
    public LiteIdentifierViewModel newLiteRegistrationAccountViewModel() {
      // setProperties is passed as a plain field rather than through a provider, so every view
      // model built here gets the same object the global component holds.
      return new LiteIdentifierViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), domikRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public NativeToBrowserViewModel newNativeToBrowserViewModel() {
      // This is the only factory method that receives the common DomikViewModel, through
      // getCommonViewModelProvider.
      return new NativeToBrowserViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.personProfileHelperProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), getCommonViewModelProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get());
    }

    @Override
    public NeoPhonishAuthViewModel newNeoPhonishAuthViewModel() {
      return new NeoPhonishAuthViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    @Override
    public NeoPhonishLegalViewModel newNeoPhonishLegalViewModel() {
      return new NeoPhonishLegalViewModel(domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
    }

    @Override
    public PasswordCreationViewModel newPasswordCreationViewModel() {
      DomikLoginHelper domikLoginHelper = passportProcessGlobalComponentImpl.domikLoginHelperProvider.get();
      // requested, but not passed to the view model
      passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get();
      return new PasswordCreationViewModel(domikLoginHelper, domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    /**
     * The method name is fixed by the DomikComponent interface, even though it returns
     * PasswordDomikHandler. Renaming it means changing the interface and all its callers.
     */
    @Override
    public PasswordDomikHandler newPasswordViewModel() {
      return new PasswordDomikHandler(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), domikRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    /**
     * The name comes from DomikComponent. The returned type is PhoneNumberRegistrationController.
     */
    @Override
    public PhoneNumberRegistrationController newPhoneNumberViewModel() {
      return new PhoneNumberRegistrationController(regRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get());
    }

    @Override
    public ReloginViewModel newReloginViewModel() {
      return new ReloginViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, authRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    /**
     * The name is fixed by DomikComponent as it stands. It returns LiteAuthViewModel.
     */
    @Override
    public LiteAuthViewModel newSendMagicLinkVewModel() {
      return new LiteAuthViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, authRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
    }

    @Override
    public SmsCodeViewModel newSmsViewModel() {
      return new SmsCodeViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), regRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    /**
     * Unlike the other social registration methods, this one takes domikRouterProvider instead of
     * provideSocialRegRouterProvider.
     */
    @Override
    public SocialRegChooseLoginViewModel newSocialRegChooseLoginViewModel() {
      return new SocialRegChooseLoginViewModel(passportProcessGlobalComponentImpl.loginControllerProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    @Override
    public SocialRegChoosePasswordViewModel newSocialRegChoosePasswordViewModel() {
      return new SocialRegChoosePasswordViewModel(passportProcessGlobalComponentImpl.loginControllerProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get());
    }

    @Override
    public SocialPasswordCreationViewModel newSocialRegPasswordCreationViewModel() {
      return new SocialPasswordCreationViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.loginControllerProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    @Override
    public SocialRegPhoneNumberViewModel newSocialRegPhoneNumberViewModel() {
      // The social phone and SMS screens use requestSmsUseCaseProvider3. The non-social screens
      // use requestSmsUseCaseProvider or requestSmsUseCaseProvider2.
      return new SocialRegPhoneNumberViewModel(provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider3.get());
    }

    @Override
    public SocialSmsCodeViewModel newSocialRegSmsViewModel() {
      return new SocialSmsCodeViewModel(passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider3.get());
    }

    /**
     * The name is fixed by DomikComponent as it stands. This view model receives both the social
     * registration router and the Domik router.
     */
    @Override
    public SocialRegStartViewModel newSocialRegStartViewModle() {
      return new SocialRegStartViewModel(provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.socialRegistrationStartUseCaseProvider.get());
    }

    @Override
    public SocialUsernameViewModel newSocialUsernameInputViewModel() {
      return new SocialUsernameViewModel(passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
    }

    @Override
    public TotpViewModel newTotpViewModel() {
      return new TotpViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
    }

    /**
     * Arguments are positional. Here requestSmsUseCaseProvider2 comes before
     * requestSmsUseCaseProvider, the reverse of the lite and password methods. Any reordering must
     * follow this constructor's parameter order.
     */
    @Override
    public TurboAuthViewModel newTurboAuthViewModel() {
      return new TurboAuthViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), authRouterProvider.get(), regRouterProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public UsernameInputViewModel newUsernameInputViewModel() {
      return new UsernameInputViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), domikRouterProvider.get(), regRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }
    }

  /**
   * Subcomponent scoped to one account switch. It binds the given Uid and view model, and takes
   * the rest from the global component.
   */
  public static final class SetCurrentAccountComponentImpl implements SetCurrentAccountComponent {

    private final SetCurrentAccountComponentImpl setCurrentAccountComponentImpl = this;

    /**
     * Set in the constructor before initialize, which reads global providers from it.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Provider<Uid> uidProvider;

    private Provider<SetCurrentAccountViewModel> viewModelProvider;

    private Provider<SetCurrentAccountModel> setCurrentAccountModelProvider;

    /**
     * The constructor is private, so instances are created only by the enclosing component with a
     * concrete uid and view model.
     */
    private SetCurrentAccountComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid uid,
        SetCurrentAccountViewModel viewModel) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(uid, viewModel);
    }

    /**
     * The order matters here. The two instance providers must exist before ChangeCurrentFactory
     * receives them. InstanceFactory.create rejects null, so uid and viewModel must both be
     * non-null.
     */
    private void initialize(final Uid uid, final SetCurrentAccountViewModel viewModel) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModel);
      // The global providers are passed unresolved. They are looked up only when the factory's get
      // is called, not while this component is being built.
      this.setCurrentAccountModelProvider = new ChangeCurrentFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider);
    }

    /**
     * This returns the same provider object on every call. It is not wrapped in a caching provider
     * here, so whether repeated get calls share one model depends on ChangeCurrentFactory.
     */
    @Override
    public Provider<SetCurrentAccountModel> getSessionProvider() {
      return setCurrentAccountModelProvider;
    }
  }


  /**
   * Collects the three per-challenge values and binds them into a DeleteForeverComponentImpl that
   * shares the given process component's providers.
   */
  public static final class DeleteForeverComponentBuilder implements DeleteForeverComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private Boolean isChallengeNeeded;

    private DeleteForeverChallenge viewModel;

    /**
     * Private, so instances come only from code inside DaggerPassportProcessGlobalComponent, which
     * supplies the parent component.
     */
    private DeleteForeverComponentBuilder(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public DeleteForeverComponentBuilder uid(Uid uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder isChallengeNeeded(boolean isChallengeNeeded) {
      // The boolean is boxed here, so this check never fails; the field is a Boolean so that null
      // can stand for "never set" in build().
      this.isChallengeNeeded = Objects.requireNonNull(isChallengeNeeded);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder viewModel(DeleteForeverChallenge viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    /**
     * Setters reject null, so a null field here only means its setter was never called. Each call
     * builds a new component from the values held now.
     */
    @Override
    public DeleteForeverComponent build() {
      Preconditions.checkBuilderRequirement(uid, Uid.class);
      Preconditions.checkBuilderRequirement(isChallengeNeeded, Boolean.class);
      Preconditions.checkBuilderRequirement(viewModel, DeleteForeverChallenge.class);
      return new DeleteForeverComponentImpl(passportProcessGlobalComponentImpl, uid, isChallengeNeeded, viewModel);
    }
  }

  /**
   * Per-challenge scope: the uid, flag and challenge passed in are bound as instances, and
   * everything else comes from the parent component.
   */
  public static final class DeleteForeverComponentImpl implements DeleteForeverComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final DeleteForeverComponentImpl deleteForeverComponentImpl = this;

    private Provider<Uid> uidProvider;

    private Provider<DeleteForeverChallenge> viewModelProvider;

    private Provider<Boolean> isChallengeNeededProvider;

    private Provider<com.yandex.passport.internal.ui.challenge.delete.DeleteForeverPresenter> deleteForeverWebCaseFactoryProvider;

    private Provider<DeleteForeverModel> deleteForeverModelProvider;

    private DeleteForeverComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid uid, Boolean isChallengeNeededParam, DeleteForeverChallenge viewModelParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(uid, isChallengeNeededParam, viewModelParam);

    }

    /**
     * Assignment order matters. Each factory constructor receives the provider fields' current
     * values, so a provider must be assigned before any factory that takes it. Otherwise that
     * factory would be handed null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Uid uid, final Boolean isChallengeNeededParam, final DeleteForeverChallenge viewModelParam) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModelParam);
      this.isChallengeNeededProvider = InstanceFactory.create(isChallengeNeededParam);
      // Must come before deleteForeverModelProvider, which takes this provider as an argument.
      this.deleteForeverWebCaseFactoryProvider = new DeleteForeverPresenterFactory(passportProcessGlobalComponentImpl.getAuthorizationUrlUseCaseProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.commonBackendQueryProvider, passportProcessGlobalComponentImpl.bindUiLanguageProvider);
      // Nothing here wraps the factory in a caching provider.
      this.deleteForeverModelProvider = new DeleteForeverViewModelFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, isChallengeNeededProvider, passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deletePhonishForeverUseCaseProvider, deleteForeverWebCaseFactoryProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider);
    }

    @Override
    public Provider<DeleteForeverModel> getSessionProvider() {
      return deleteForeverModelProvider;
    }
  }

  /**
   * Same pattern as DeleteForeverComponentBuilder, with uid, view model and LogoutMode all
   * required.
   */
  public static final class LogoutComponentBuilder implements LogoutComponent.LogoutComponentBuilder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private LogoutViewModel viewModel;

    private LogoutMode behaviour;

    private LogoutComponentBuilder(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public LogoutComponentBuilder uid(Uid uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public LogoutComponentBuilder viewModel(LogoutViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public LogoutComponentBuilder behaviour(LogoutMode behaviour) {
      this.behaviour = Objects.requireNonNull(behaviour);
      return this;
    }

    @Override
    public LogoutComponent build() {
      Preconditions.checkBuilderRequirement(uid, Uid.class);
      Preconditions.checkBuilderRequirement(viewModel, LogoutViewModel.class);
      Preconditions.checkBuilderRequirement(behaviour, LogoutMode.class);
      return new LogoutComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel, behaviour);
    }
  }

  public static final class LogoutComponentImpl implements LogoutComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final LogoutComponentImpl logoutComponentImpl = this;

    private Provider<Uid> uidProvider;

    private Provider<LogoutViewModel> viewModelProvider;

    private Provider<LogoutMode> behaviourProvider;

    private Provider<LogoutPresenter> logoutModelProvider;

    private LogoutComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid uid, LogoutViewModel viewModelParam, LogoutMode behaviourParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(uid, viewModelParam, behaviourParam);

    }

    /**
     * As in DeleteForeverComponentImpl, the three instance providers must exist before
     * LogoutViewModelFactory is constructed from them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Uid uid, final LogoutViewModel viewModelParam, final LogoutMode behaviourParam) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModelParam);
      this.behaviourProvider = InstanceFactory.create(behaviourParam);
      this.logoutModelProvider = new LogoutViewModelFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.logoutUseCaseProvider, behaviourProvider, passportProcessGlobalComponentImpl.findMasterAccountUseCaseProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider);
    }

    @Override
    public Provider<LogoutPresenter> getSessionProvider() {
      return logoutModelProvider;
    }
  }

  /**
   * Needs only uid and view model. The component it builds reads providers from the same parent
   * instance.
   */
  public static final class SetCurrentAccountComponentBuilder implements SetCurrentAccountComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private SetCurrentAccountViewModel viewModel;

    private SetCurrentAccountComponentBuilder(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public SetCurrentAccountComponentBuilder uid(Uid uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public SetCurrentAccountComponentBuilder viewModel(SetCurrentAccountViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public SetCurrentAccountComponent build() {
      Preconditions.checkBuilderRequirement(uid, Uid.class);
      Preconditions.checkBuilderRequirement(viewModel, SetCurrentAccountViewModel.class);
      return new SetCurrentAccountComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel);
    }
  }

  /**
   * Builds the process-wide component. Context, reporter and properties must be set; the network
   * and service modules are optional.
   */
  public static final class Builder implements PassportProcessGlobalComponent.Builder {
    private Context setApplicationContext;

    private IReporterInternal setIReporterInternal;

    private PassportProperties setProperties;

    private ModuleUtils networkModule;

    private DiModuleBase serviceModule;

    private Builder() {
    }

    @Override
    public Builder setApplicationContext(Context context) {
      this.setApplicationContext = Objects.requireNonNull(context);
      return this;
    }

    @Override
    public Builder setIReporterInternal(IReporterInternal iReporterInternal) {
      this.setIReporterInternal = Objects.requireNonNull(iReporterInternal);
      return this;
    }

    @Override
    public Builder setProperties(PassportProperties properties) {
      this.setProperties = Objects.requireNonNull(properties);
      return this;
    }

    @Override
    public Builder networkModule(ModuleUtils networkModule) {
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    @Override
    public Builder serviceModule(DiModuleBase serviceModule) {
      this.serviceModule = Objects.requireNonNull(serviceModule);
      return this;
    }

    /**
     * Defaults are written back into the fields. A second build() on the same builder therefore
     * reuses the same default module instances rather than creating new ones.
     */
    @Override
    public PassportProcessGlobalComponent build() {
      Preconditions.checkBuilderRequirement(setApplicationContext, Context.class);
      Preconditions.checkBuilderRequirement(setIReporterInternal, IReporterInternal.class);
      Preconditions.checkBuilderRequirement(setProperties, PassportProperties.class);
      if (networkModule == null) {
        this.networkModule = new ModuleUtils();
      }
      if (serviceModule == null) {
        this.serviceModule = new DiModuleBase();
      }
      // CommonModule and ProcessModule cannot be supplied from outside; each build() creates fresh
      // ones.
      return new PassportProcessGlobalComponentImpl(new CommonModule(), new ProcessModule(), networkModule, serviceModule, setApplicationContext, setIReporterInternal, setProperties);
    }
  }
}
