package com.yandex.passport.internal.di.component;

import android.content.Context;

import javax.inject.Provider;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.ActivityAnalyticsReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.common.LocaleRegionResolver;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.ExtraUidsDao;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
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
import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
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
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.push.PushSubscriptionTimeDispatcher;
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer;
import com.yandex.passport.internal.report.reporters.ActionReporter;
import com.yandex.passport.internal.report.reporters.DiagnosticReporter;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProvider;
import com.yandex.passport.internal.sloth.SlothDependencyFactory;
import com.yandex.passport.internal.sloth.SlothReportDelegate;
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import com.yandex.passport.internal.sloth.performers.ExperimentFlagsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestMagicLinkParamsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import com.yandex.passport.internal.sso.SsoAccountsWriter;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoExperimentGate;
import com.yandex.passport.internal.sso.SsoSessionHelper;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothPerformHolder;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.lang.AndroidLocaleProvider;
import com.yandex.passport.internal.ui.sloth.PrimaryPerformBinderHolder;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuBinderHolder;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuCommandRouter;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothPerformHolder;
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase;
import com.yandex.passport.internal.upgrader.UpgradeStatusStashUpdater;
import com.yandex.passport.internal.usecase.AuthQrUseCase;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.ScopeUrlUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.SocialRegistrationStartUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase;
import com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase;

/**
 * Holds the component implementation; no state or behaviour is declared on this outer class
 * itself.
 */
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Implements PassportProcessGlobalComponent by wiring dependencies through javax.inject Provider
   * fields. The Provider fields are not final, so every one read below must be assigned before any
   * factory method runs; an unassigned field makes get() throw NullPointerException. Each private
   * method creates its result with new on every call, so two calls never return the same object.
   * Whether a dependency fetched with get() is shared or fresh depends on that Provider, not on
   * these methods.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
    /**
     * Field names here do not always match their types; this one holds an ActionReporter. When
     * wiring, pick a field by its declared type parameter rather than by its name.
     */
    private Provider<ActionReporter> accountUpgradeReporterProvider;

    private Provider<AccountsSaver> accountsSaverProvider;

    private Provider<AuthByCookieUseCase> authByCookieUseCaseProvider;

    private Provider<AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;

    private Provider<ApplicationDetailsProvider> bindApplicationDetailsProvider;

    /**
     * The factory methods read the UI language through this UiLanguageProvider field, never
     * through uiLanguageProviderImplProvider.
     */
    private Provider<UiLanguageProvider> bindUiLanguageProvider;

    private Provider<CurrentAccountManager> currentAccountManagerProvider;

    private Provider<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;

    private Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;

    private Provider<DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;

    private Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;

    private Provider<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;

    private Provider<GetCodeByCookieRequest> getCodeByCookieRequestProvider;

    private Provider<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;

    private Provider<GetMasterTokenByDeviceCodeRequest> getMasterTokenByDeviceCodeRequestProvider;

    private Provider<GetUpgradeStatusUseCase> getUpgradeStatusUseCaseProvider;

    private Provider<LoginController> loginControllerProvider;

    /**
     * Holds a CredentialsProvider; AcceptDeviceAuthorizationPerformer receives it as its last
     * argument.
     */
    private Provider<CredentialsProvider> masterCredentialsProvider;

    private Provider<MegaUserInfoFeature> megaUserInfoFeatureProvider;

    private Provider<AccountsRetriever> provideAccountsRetrieverProvider;

    private Provider<AccountsUpdater> provideAccountsUpdaterProvider;

    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    private Provider<EventReporter2> provideEventReporterProvider;

    private Provider<ExtraUidsDao> provideExtraUidsForPushSubscriptionDaoProvider;

    private Provider<PushSubscriptionTimeDispatcher> pushSubscriptionTimeDispatcherProvider;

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

    private Provider<PushUnsubscribeRequest.PushUnsubscribeRequestFactory> requestFactoryProvider2;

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

    private Provider<RequestSmsUseCase<SocialRegistrationTrack>> requestSmsUseCaseProvider3;

    private Provider<RequestSmsUseCase<DomikRegistrationParams>> requestSmsUseCaseProvider4;

    /**
     * The transformer providers are paired with request types by their declared enclosing class.
     * For example, responseTransformerProvider belongs to GetUserInfoRequest and
     * responseTransformerProvider2 to RegisterPhonishRequest.
     */
    private Provider<GetUserInfoRequest.ResponseTransformer> responseTransformerProvider;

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

    private Provider<ScopeUrlUseCase> scopeUrlUseCaseProvider;

    private Provider<SendAuthToTrackRequest> sendAuthToTrackRequestProvider;

    private Provider<Context> setApplicationContextProvider;

    private Provider<SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider;

    private Provider<IReporterInternal> setIReporterInternalProvider;

    private Provider<SetPopupSizeCommandPerformer> setPopupSizeCommandPerformerProvider;

    private Provider<PassportProperties> setPropertiesProvider;

    private Provider<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider;

    private Provider<SlothAuthDelegateImpl> slothAuthDelegateImplProvider;

    private Provider<SlothBaseUrlProvider> slothBaseUrlProviderImplProvider;

    private Provider<PrimarySlothPerformHolder> slothBouncerPerformConfigurationProvider;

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

    private Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider;

    private Provider<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider;

    /**
     * Holds an ExperimentsUpdater.ExperimentNb despite the enqueue-performer name.
     */
    private Provider<ExperimentsUpdater.ExperimentNb> updateEnqueuePerformerProvider;

    private Provider<UpgradeStatusStashUpdater> upgradeStatusStashUpdaterProvider;

    private Provider<UrlRestorer> urlRestorerProvider;

    private Provider<DiagnosticReporter> userInfoReporterProvider;

    private Provider<UserMenuEventSender> userMenuEventSenderProvider;

    private Provider<UserMenuCommandRouter> userMenuSlothPerformBinderProvider;

    private Provider<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;

    private Provider<ValidatePhoneNumberRequest> validatePhoneNumberRequestProvider;

    private Provider<WebCardEventSender> webCardEventSenderProvider;

    private Provider<WebCardSlothPerformBinder> webCardSlothPerformBinderProvider;

    /**
     * Refers to this same instance; it adds no state and always equals this.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl = this;

    /**
     * setProperties and setApplicationContext are held directly as final fields, alongside their
     * Provider counterparts. The factory methods pass setProperties itself rather than calling
     * setPropertiesProvider.get(), so they always receive the reference fixed at construction.
     */
    private final PassportProperties setProperties;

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
  }
}
