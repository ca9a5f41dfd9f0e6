package com.yandex.passport.internal.di.component;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.tokens.TokensDropper;
import com.yandex.passport.internal.di.module.CommonModule;
import com.yandex.passport.internal.di.module.DiModuleBase;
import com.yandex.passport.internal.di.module.ModuleUtils;
import com.yandex.passport.internal.di.module.ProcessModule;
import com.yandex.passport.internal.features.AdvancedLogoutFeature;
import com.yandex.passport.internal.features.ChallengeFeature;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.features.DeleteAccountFeature;
import com.yandex.passport.internal.features.FeatureSet;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.diary.DiaryEventReporter;
import com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.report.reporters.LoginReporter;
import com.yandex.passport.internal.sloth.performers.EulaCommandPerformer;
import com.yandex.passport.internal.sloth.performers.SignatureHashCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.usecase.AuthQrUseCase;
import com.yandex.passport.internal.usecase.AuthUseCases;
import com.yandex.passport.internal.usecase.ChallengeUseCase;
import com.yandex.passport.internal.usecase.CountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.SuspiciousEnterUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Holds the process-wide component implementation. Callers work through the nested
 * PassportProcessGlobalComponentImpl, which wires every binding listed in its Provider fields.
 */
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Each field holds a Provider rather than the object, so no dependency is built until get() is
   * called. The fields are not final because initialize methods fill them after construction, in
   * dependency order.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
    private Provider<AccountSynchronizer> accountSynchronizerProvider;

    private Provider<AdvancedLogoutFeature> advancedLogoutFeatureProvider;

    private Provider<AuthByCookieUseCase> authByCookieUseCaseProvider;

    private Provider<AuthQrUseCase> authQrUseCaseProvider;

    private Provider<AuthXTokenRequest> authXTokenRequestProvider;

    private Provider<AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;

    private Provider<AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider;

    private Provider<AutoLoginController> autoLoginControllerProvider;

    private Provider<BeginChangePasswordFlowCommandPerformer> beginChangePasswordFlowCommandPerformerProvider;

    private Provider<ApplicationDetailsProvider> bindApplicationDetailsProvider;

    private Provider<UiLanguageProvider> bindUiLanguageProvider;

    private Provider<AuthReporter> bouncerReporterProvider;

    private Provider<ChallengeFeature> challengeFeatureProvider;

    private Provider<ChallengeHelper> challengeHelperProvider;

    private Provider<LoginReporter> challengeReporterProvider;

    /**
     * Typed SuspiciousEnterUseCase, whatever the field name suggests. initialize3 wraps it in
     * DoubleCheck, so BeginChangePasswordFlowCommandPerformer always gets the one shared instance.
     */
    private Provider<SuspiciousEnterUseCase> changePasswordUseCaseProvider;

    private Provider<ChildrenInfoFeature> childrenInfoFeatureProvider;

    /**
     * Typed TokensDropper. The logout, AuthQr and scope-URL use cases all receive this provider,
     * so it must be assigned before initialize3 runs.
     */
    private Provider<TokensDropper> clientTokenDroppingInteractorProvider;

    private Provider<CommonBackendQuery> commonBackendQueryProvider;

    private Provider<CompleteStatusRequest> completeStatusRequestProvider;

    private Provider<AppContextHelper> contextUtilsProvider;

    private Provider<CountrySuggestionUseCase> countrySuggestionUseCaseProvider;

    private Provider<CurrentAccountManager> currentAccountManagerProvider;

    private Provider<DearDiaryFeature> dearDiaryFeatureProvider;

    private Provider<SignatureHashCommandPerformer> debugOnlyGetSmsVerificationHashPerformerProvider;

    private Provider<DeleteAccountFeature> deleteAccountFeatureProvider;

    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<DeletePhonishForeverUseCase> deletePhonishForeverUseCaseProvider;

    private Provider<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;

    private Provider<DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;

    private Provider<DiaryEventReporter> diaryReporterProvider;

    private Provider<DiaryUploadDaoWrapper> diaryUploadDaoWrapperProvider;

    private Provider<DiaryUploadUseCase> diaryUploadUseCaseProvider;

    private Provider<DisablePhonishRequest> disablePhonishRequestProvider;

    private Provider<DomikLoginHelper> domikLoginHelperProvider;

    private Provider<DomikStatefulReporter> domikStatefulReporterProvider;

    private Provider<EventReporter> eventReporterProvider;

    private Provider<ExperimentsOverrides> experimentsOverridesProvider;

    private Provider<FeatureFlagResolver> featureFlagResolverProvider;

    private Provider<FeatureSet> featuresProvider;

    private Provider<FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider;

    private Provider<FindMasterAccountUseCase> findMasterAccountUseCaseProvider;

    private Provider<FinishWithItemCommandPerformer> finishWithItemCommandPerformerProvider;

    private Provider<FlagResolverChain> flagRepositoryProvider;

    /**
     * Typed AuthUseCases. It is read by the scope-URL, user-menu-URL and sloth URL bindings and by
     * ChallengeHelper, so it is assigned before all of them.
     */
    private Provider<AuthUseCases> getAuthorizationUrlUseCaseProvider;

    private Provider<GetChallengeRequest> getChallengeRequestProvider;

    private Provider<ChallengeUseCase> getChallengeUseCaseProvider;

    private Provider<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;

    private Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider;

    private Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;

    private Provider<GetCodeByCookieRequest> getCodeByCookieRequestProvider;

    private Provider<EulaCommandPerformer> getCustomEulaStringsCommandPerformerProvider;

    private Provider<LoginSuggestionsRequest> loginSuggestionsRequestProvider;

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
      this.logoutUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.LogoutUseCase_Factory(this.provideCoroutineDispatchersProvider, this.provideAccountsRetrieverProvider, this.clientTokenDroppingInteractorProvider, this.autoLoginControllerProvider, this.currentAccountManagerProvider, this.pushSubscriberProvider, this.pushSubscriptionSchedulerProvider, this.flagRepositoryProvider, this.provideEventReporterProvider));
      this.setCurrentAccountUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.QueryUseCaseFactory(this.provideCoroutineDispatchersProvider, this.provideAccountsRetrieverProvider, this.currentAccountManagerProvider, this.provideEventReporterProvider));
      // The request factory is kept in a local so that the same object is stored in
      // requestFactoryProvider17 and passed to the request binding below. It is not wrapped in
      // DoubleCheck.
      com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest_RequestFactory_Factory getCodeByCookieRequestFactory = new com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider, this.masterCredentialsProvider);
      this.requestFactoryProvider17 = getCodeByCookieRequestFactory;
      // The response transformer comes from its InstanceHolder singleton, which takes no
      // dependencies. Only the request binding itself is scoped.
      this.getCodeByCookieRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE, getCodeByCookieRequestFactory));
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
      this.requestFactoryProvider21 = new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.deviceAuthorizationSubmitRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.requestFactoryProvider21));
      this.requestFactoryProvider22 = new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.deviceAuthorizationCommitRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, this.requestFactoryProvider22));
      this.requestFactoryProvider23 = new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.getChildCodeByUidParentRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider23));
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
      this.retryingProvider = new com.yandex.passport.internal.usecase.AuthQrUseCase_Retrying_Factory(this.provideCoroutineDispatchersProvider, this.authQrUseCaseProvider);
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
      this.slothEulaSupportProvider = new com.yandex.passport.internal.sloth.SlothEulaSupport_Factory(this.setApplicationContextProvider, this.setPropertiesProvider);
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
      this.provideSmartLockInterfaceProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.SmartLockFactory(moduleUtilsParam, this.provideEventReporterProvider, this.setApplicationContextProvider));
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
      this.slothUserMenuPerformConfigurationProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.menu.SlothUserMenuPerformConfiguration_Factory(this.userMenuSlothPerformBinderProvider));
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
      this.smsCodeSendingRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider27));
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
      this.loginSuggestionsRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider28));
      this.requestFactoryProvider29 = new com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      this.socialRegistrationStartRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider29));
      // Needs both loginSuggestionsRequestProvider and socialRegistrationStartRequestProvider from
      // just above, along with countrySuggestionUseCaseProvider.
      this.socialRegistrationStartUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.usecase.ClientUseCaseFactory(this.provideCoroutineDispatchersProvider, this.provideBackendClientChooserProvider, com.yandex.passport.internal.ui.StringRepositoryHolder.InstanceHolder.INSTANCE, this.contextUtilsProvider, this.suggestedLanguageUseCaseProvider, this.countrySuggestionUseCaseProvider, this.loginSuggestionsRequestProvider, this.socialRegistrationStartRequestProvider));
      this.requestFactoryProvider30 = new com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_RequestFactory_Factory(this.requestCreatorProvider, this.commonBackendQueryProvider);
      // Follows the same request-factory-then-request order as the other backend requests.
      // requestFactoryProvider30 must be assigned first.
      this.loginValidationRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_Factory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.provideBackendReporterProvider, com.yandex.passport.internal.network.backend.requests.LoginValidationRequest_ResponseTransformer_Factory.InstanceHolder.INSTANCE, this.requestFactoryProvider30));
    }
  }
}
