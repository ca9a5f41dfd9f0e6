package com.yandex.passport.internal.di.component;

import android.content.ClipboardManager;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSynchronizer;
import com.yandex.passport.internal.core.announcing.AnnounceSender;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.client.BackendClientChooser;
import com.yandex.passport.internal.network.requester.ImageRequester;
import com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.MetricaEventReporter;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.ReportSink;
import com.yandex.passport.internal.report.reporters.ActionReporter;
import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import com.yandex.passport.internal.report.ReportContext;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.AuthQrUseCase;
import com.yandex.passport.internal.usecase.SyncAccountsUseCase;
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;
import com.yandex.passport.internal.util.Sha256Encoder;
import java.util.Map;

import okhttp3.OkHttpClient;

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
    private p.a.a<com.yandex.passport.internal.helper.AccountLastActionHelper> accountLastActionHelperProvider;

    /**
     * This is AccountSynchronizer, which differs by one letter from the AccountsSynchronizer held
     * in corruptedAccountRepairerProvider. The two are separate types and separate fields.
     */
    private p.a.a<AccountSynchronizer> accountSynchronizerProvider;

    private p.a.a<com.yandex.passport.legacy.analytics.AccountTracker> accountTrackerProvider;

    /**
     * Holds ActionReporter even though the name says account upgrade. Look this field up by its
     * name, because searching for "upgrade" in types finds nothing.
     */
    private p.a.a<ActionReporter> accountUpgradeReporterProvider;

    private p.a.a<AccountsBackuper> accountsBackuperProvider;

    /**
     * AccountsAnnouncer here and AnnounceSender in the next field are distinct types with similar
     * names. Keep the two apart when tracing announcements.
     */
    private p.a.a<com.yandex.passport.internal.core.announcing.AccountsAnnouncer> accountsChangesAnnouncerProvider;

    private p.a.a<AnnounceSender> accountsChangesSelfAnnouncerProvider;

    /**
     * Holds AccountRemover, singular, even though the name says accountsRemover.
     */
    private p.a.a<com.yandex.passport.internal.core.accounts.AccountRemover> accountsRemoverProvider;

    private p.a.a<AccountsSaver> accountsSaverProvider;

    private p.a.a<com.yandex.passport.internal.features.AdvancedLogoutFeature> advancedLogoutFeatureProvider;

    private p.a.a<com.yandex.passport.internal.core.announcing.AnnouncingHelper> announcingHelperProvider;

    private p.a.a<com.yandex.passport.internal.analytics.AppBindReporter> appBindReporterProvider;

    /**
     * This field is typed on the ApplicationDetailsProviderImpl class, while
     * bindApplicationDetailsProvider is typed on the ApplicationDetailsProvider interface. They
     * are two separate fields, so assigning one does not change the other.
     */
    private p.a.a<com.yandex.passport.internal.common.ApplicationDetailsProviderImpl> applicationDetailsProviderImplProvider;

    private p.a.a<com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase> authByCookieUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.analytics.AuthByTrackReporter> authByTrackReporterProvider;

    private p.a.a<AuthQrUseCase> authQrUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.authsdk.AuthSdkProviderHelper> authSdkProviderHelperProvider;

    private p.a.a<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider;

    private p.a.a<com.yandex.passport.internal.core.auth.Authenticator> authenticatorProvider;

    private p.a.a<com.yandex.passport.internal.helper.AuthorizationInTrackHelper> authorizationInTrackHelperProvider;

    private p.a.a<com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider;

    private p.a.a<com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider;

    /**
     * This is the class-typed field. The BaseUrlDispatcher interface has its own field,
     * provideBaseUrlDispatcherProvider, and the two are assigned independently.
     */
    private p.a.a<com.yandex.passport.internal.network.BaseUrlDispatcherImpl> baseUrlDispatcherImplProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer> beginChangePasswordFlowCommandPerformerProvider;

    private p.a.a<com.yandex.passport.common.common.ApplicationDetailsProvider> bindApplicationDetailsProvider;

    private p.a.a<com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper> bindPhoneHelperProvider;

    private p.a.a<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider;

    private p.a.a<com.yandex.passport.internal.helper.BootstrapHelper> bootstrapHelperProvider;

    /**
     * Holds AuthReporter even though the name says bouncer. Trace it by name, since the type is
     * also reachable under other reporter fields.
     */
    private p.a.a<AuthReporter> bouncerReporterProvider;

    private p.a.a<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider;

    private p.a.a<com.yandex.passport.internal.ui.challenge.ChallengeHelper> challengeHelperProvider;

    private p.a.a<com.yandex.passport.internal.report.reporters.ChallengeReporter> challengeReporterProvider;

    private p.a.a<com.yandex.passport.internal.usecase.ChangePasswordUseCase> changePasswordUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.features.ChildrenInfoFeature> childrenInfoFeatureProvider;

    private p.a.a<com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor> clientTokenDroppingInteractorProvider;

    private p.a.a<com.yandex.passport.internal.core.tokens.ClientTokenGettingInteractor> clientTokenGettingInteractorProvider;

    /**
     * This is the class-typed field. The ClipboardController interface has a separate field,
     * provideClipboardControllerProvider.
     */
    private p.a.a<com.yandex.passport.internal.clipboard.ClipboardControllerImpl> clipboardControllerImplProvider;

    private p.a.a<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Holds ReportContext even though the name says common params.
     */
    private p.a.a<ReportContext> commonParamsProvider;

    private p.a.a<CompleteStatusRequest> completeStatusRequestProvider;

    private p.a.a<com.yandex.passport.internal.ContextUtils> contextUtilsProvider;

    /**
     * This is the class-typed field. The CoroutineDispatchers interface is held apart in
     * provideCoroutineDispatchersProvider.
     */
    private p.a.a<com.yandex.passport.common.coroutine.CoroutineDispatchersImpl> coroutineDispatchersImplProvider;

    /**
     * This is the class-typed field. The CoroutineScopes interface is held apart in
     * provideCoroutineScopesProvider.
     */
    private p.a.a<com.yandex.passport.common.coroutine.CoroutineScopesImpl> coroutineScopesImplProvider;

    /**
     * Holds AccountsSynchronizer even though the name says repairer. Searching for the type name
     * will not find this field, so trace its uses by the field name too.
     */
    private p.a.a<AccountsSynchronizer> corruptedAccountRepairerProvider;

    private p.a.a<CountrySuggestionRequest> countrySuggestionRequestProvider;

    private p.a.a<com.yandex.passport.internal.usecase.CountrySuggestionUseCase> countrySuggestionUseCaseProvider;

    private p.a.a<CurrentAccountAnalyticsHelper> currentAccountAnalyticsHelperProvider;

    private p.a.a<com.yandex.passport.internal.account.CurrentAccountManager> currentAccountManagerProvider;

    /**
     * This is the class-typed field. The DataStoreManager interface is held apart in
     * provideDataStoreManagerProvider.
     */
    private p.a.a<com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl> dataStoreManagerImplProvider;

    private p.a.a<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.DebugOnlyGetSmsVerificationHashPerformer> debugOnlyGetSmsVerificationHashPerformerProvider;

    private p.a.a<com.yandex.passport.internal.flags.DebugPanelFlagResolver> debugPanelFlagResolverProvider;

    private p.a.a<com.yandex.passport.internal.features.DeleteAccountFeature> deleteAccountFeatureProvider;

    private p.a.a<com.yandex.passport.internal.usecase.DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private p.a.a<DeletePhonishForeverUseCase> deletePhonishForeverUseCaseProvider;

    private p.a.a<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;

    private p.a.a<com.yandex.passport.internal.helper.DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;

    private p.a.a<com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;

    private p.a.a<com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder> diaryArgumentsRecorderProvider;

    private p.a.a<com.yandex.passport.internal.report.diary.DiaryEntityRecorder> diaryEntityRecorderProvider;

    private p.a.a<com.yandex.passport.internal.report.diary.DiaryRecorder> diaryRecorderProvider;

    private p.a.a<com.yandex.passport.internal.report.diary.DiaryReporter> diaryReporterProvider;

    private p.a.a<DiaryUploadDaoWrapper> diaryUploadDaoWrapperProvider;

    private p.a.a<DiaryUploadUseCase> diaryUploadUseCaseProvider;

    private p.a.a<DisablePhonishRequest> disablePhonishRequestProvider;

    private p.a.a<com.yandex.passport.internal.helper.DomikLoginHelper> domikLoginHelperProvider;

    private p.a.a<DomikStatefulReporter> domikStatefulReporterProvider;

    /**
     * EventReporter, MetricaEventReporter, ReportSink, AnalyticsEventReporter and AnalyticsLogger
     * are five distinct types, each in its own field. A change to one reporter field leaves the
     * others untouched.
     */
    private p.a.a<EventReporter> eventReporterProvider;

    private p.a.a<ExperimentReporter> experimentReporterProvider;

    private p.a.a<com.yandex.passport.internal.flags.experiments.ExperimentsFetcher> experimentsFetcherProvider;

    private p.a.a<com.yandex.passport.internal.flags.experiments.ExperimentsFilter> experimentsFilterProvider;

    private p.a.a<com.yandex.passport.internal.flags.experiments.ExperimentsOverrides> experimentsOverridesProvider;

    private p.a.a<com.yandex.passport.internal.flags.experiments.ExperimentsParser> experimentsParserProvider;

    private p.a.a<ExperimentsRequest> experimentsRequestProvider;

    private p.a.a<com.yandex.passport.internal.flags.experiments.ExperimentsUpdater> experimentsUpdaterProvider;

    private p.a.a<com.yandex.passport.internal.flags.FeatureFlagResolver> featureFlagResolverProvider;

    private p.a.a<com.yandex.passport.internal.features.Features> featuresProvider;

    private p.a.a<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider;

    private p.a.a<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;

    private p.a.a<FindMasterAccountUseCase> findMasterAccountUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer> finishWithItemCommandPerformerProvider;

    private p.a.a<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider;

    private p.a.a<com.yandex.passport.internal.usecase.GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;

    /**
     * Holds AuthUseCases even though the name points to a single authorization-URL use case.
     */
    private p.a.a<com.yandex.passport.internal.usecase.AuthUseCases> getAuthorizationUrlUseCaseProvider;

    private p.a.a<GetChallengeRequest> getChallengeRequestProvider;

    private p.a.a<com.yandex.passport.internal.usecase.GetChallengeUseCase> getChallengeUseCaseProvider;

    private p.a.a<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;

    private p.a.a<GetChildrenInfoRequest> getChildrenInfoRequestProvider;

    private p.a.a<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider;

    private p.a.a<GetClientTokenUseCase> getClientTokenUseCaseProvider;

    private p.a.a<GetCodeByCookieRequest> getCodeByCookieRequestProvider;

    private p.a.a<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.GetCustomEulaStringsCommandPerformer> getCustomEulaStringsCommandPerformerProvider;

    private p.a.a<GetDeviceCodeRequest> getDeviceCodeRequestProvider;

    private p.a.a<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeRequest> getMasterTokenByCodeRequestProvider;

    private p.a.a<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest> getMasterTokenByCookieRequestProvider;

    private p.a.a<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest> getMasterTokenByDeviceCodeRequestProvider;

    private p.a.a<com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest> getMasterTokenByTrackIdRequestProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer> getOtpCommandPerformerProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer> getPhoneRegionCodeCommandPerformerProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer> getSmsCommandPerformerProvider;

    private p.a.a<com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase> getUpgradeStatusUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase> getUpgradeUrlUseCaseProvider;

    private p.a.a<GetUserInfoRequest> getUserInfoRequestProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.GetXTokenClientIdCommandPerformer> getXTokenClientIdCommandPerformerProvider;

    private p.a.a<com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager> greatAgainPushSubscriptionManagerProvider;

    /**
     * Holds Sha256Encoder under a generic hash name. Swapping the type here changes the hash used
     * by every holder of this field.
     */
    private p.a.a<Sha256Encoder> hashEncoderProvider;

    private p.a.a<com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever> immediateAccountsRetrieverProvider;

    private p.a.a<com.yandex.passport.internal.provider.InternalProviderHelper> internalProviderHelperProvider;

    private p.a.a<com.yandex.passport.internal.core.accounts.LegacyAccountUpgrader> legacyAccountUpgraderProvider;

    private p.a.a<com.yandex.passport.internal.report.reporters.LinkHandlingReporter> linkHandlingReporterProvider;

    private p.a.a<com.yandex.passport.internal.core.linkage.LinkageCandidateFinder> linkageCandidateFinderProvider;

    private p.a.a<com.yandex.passport.internal.core.linkage.LinkagePerformer> linkagePerformerProvider;

    private p.a.a<com.yandex.passport.internal.core.linkage.LinkageRefresher> linkageRefresherProvider;

    private p.a.a<com.yandex.passport.internal.core.linkage.LinkageUpdater> linkageUpdaterProvider;

    private p.a.a<com.yandex.passport.internal.usecase.LoadAccountsUseCase> loadAccountsUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.helper.LocaleHelper> localeHelperProvider;

    private p.a.a<com.yandex.passport.internal.account.LoginController> loginControllerProvider;

    private p.a.a<LoginSuggestionsRequest> loginSuggestionsRequestProvider;

    private p.a.a<LoginValidationRequest> loginValidationRequestProvider;

    /**
     * Holds SyncAccountsUseCase even though the name says logout. A search for a logout type will
     * not reach it.
     */
    private p.a.a<SyncAccountsUseCase> logoutUseCaseProvider;

    private p.a.a<MagicLinkStatusRequest> magicLinkStatusRequestProvider;

    /**
     * This map is keyed by Integer and is a field separate from the single BackendClient fields
     * further down. Assigning one of those fields does not by itself put anything into this map.
     */
    private p.a.a<Map<Integer, com.yandex.passport.internal.network.client.BackendClient>> mapOfIntegerAndBackendClientProvider;

    /**
     * This is the FrontendClient counterpart of the map above. It is keyed by Integer and kept
     * apart from the single FrontendClient fields.
     */
    private p.a.a<Map<Integer, com.yandex.passport.internal.network.client.FrontendClient>> mapOfIntegerAndFrontendClientProvider;

    private p.a.a<com.yandex.passport.internal.credentials.MasterCredentials> masterCredentialsProvider;

    private p.a.a<com.yandex.passport.internal.report.reporters.MasterTokenActionReporter> masterTokenActionReporterProvider;

    private p.a.a<com.yandex.passport.internal.core.accounts.MasterTokenEncrypter> masterTokenEncrypterProvider;

    private p.a.a<com.yandex.passport.internal.core.tokens.MasterTokenRevoker> masterTokenRevokerProvider;

    /**
     * This is the class-typed field. The MasterTokenTombstoneManager interface is held apart in
     * provideMasterTokenTombstoneManagerProvider.
     */
    private p.a.a<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl> masterTokenTombstoneManagerImplProvider;

    private p.a.a<com.yandex.passport.internal.features.MegaUserInfoFeature> megaUserInfoFeatureProvider;

    /**
     * Holds MetricaEventReporter, which is distinct from the EventReporter field despite the
     * shared suffix.
     */
    private p.a.a<MetricaEventReporter> metricaReporterProvider;

    private p.a.a<com.yandex.passport.internal.push.NotificationHelper> notificationHelperProvider;

    private p.a.a<com.yandex.passport.internal.flags.OverrideFeatureFlagResolver> overrideFeatureFlagResolverProvider;

    private p.a.a<com.yandex.passport.internal.push.PassportPushRegistrationUseCase> passportPushRegistrationUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider;

    private p.a.a<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider;

    private p.a.a<com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder> primarySlothPerformBinderProvider;

    private p.a.a<com.yandex.passport.internal.usecase.ProcessAuthorizationResultUseCase> processAuthorizationResultUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider;

    private p.a.a<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider;

    private p.a.a<com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider> provideAnalyticalIdentifiersProvider;

    private p.a.a<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider;

    private p.a.a<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider;

    private p.a.a<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider;

    private p.a.a<BackendClientChooser> provideBackendClientChooserProvider;

    private p.a.a<com.yandex.passport.internal.network.BackendParser> provideBackendParserProvider;

    /**
     * Holds AnalyticsLogger even though the name says backend reporter.
     */
    private p.a.a<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider;

    private p.a.a<com.yandex.passport.common.network.BaseOkHttpUseCase> provideBaseOkHttpUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider;

    private p.a.a<com.yandex.passport.internal.dao.ClientTokenDao> provideClientTokenDaoProvider;

    private p.a.a<com.yandex.passport.internal.clipboard.ClipboardController> provideClipboardControllerProvider;

    private p.a.a<ClipboardManager> provideClipboardManagerProvider;

    private p.a.a<com.yandex.passport.common.Clock> provideClockProvider;

    private p.a.a<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private p.a.a<com.yandex.passport.common.coroutine.CoroutineScopes> provideCoroutineScopesProvider;

    private p.a.a<com.yandex.passport.internal.storage.datastore.DataStoreManager> provideDataStoreManagerProvider;

    private p.a.a<l.l.a.i<l.l.b.h.d>> provideDataStoreProvider;

    private p.a.a<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider;

    private p.a.a<com.yandex.passport.internal.util.DebugInfoUtil> provideDebugInfoUtilProvider;

    private p.a.a<com.yandex.passport.internal.database.diary.DiaryMethodDao> provideDiaryMethodDaoProvider;

    private p.a.a<com.yandex.passport.internal.database.diary.DiaryUploadDao> provideDiaryUploadDaoProvider;

    /**
     * Holds AnalyticsEventReporter. This is a different type from the EventReporter in
     * eventReporterProvider.
     */
    private p.a.a<com.yandex.passport.internal.analytics.AnalyticsEventReporter> provideEventReporterProvider;

    private p.a.a<com.yandex.passport.internal.flags.experiments.ExperimentsExcluder> provideExperimentsExcluderProvider;

    private p.a.a<com.yandex.passport.internal.flags.experiments.ExperimentsHolder> provideExperimentsHolderProvider;

    /**
     * Holds ExtraUidsDao even though the name mentions push subscriptions.
     */
    private p.a.a<com.yandex.passport.internal.database.ExtraUidsDao> provideExtraUidsForPushSubscriptionDaoProvider;

    private p.a.a<com.yandex.passport.internal.dao.GcmSubscriptionsDao> provideGcmSubscriptionsDaoProvider;

    /**
     * Holds ImageRequester even though the name says image loading client.
     */
    private p.a.a<ImageRequester> provideImageLoadingClientProvider;

    private p.a.a<com.yandex.passport.internal.database.LegacyDatabaseHelper> provideLegacyDatabaseHelperProvider;

    private p.a.a<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider;

    private p.a.a<com.yandex.passport.internal.core.accounts.ModernAccountRefresher> provideModernAccountRefresherProvider;

    private p.a.a<OkHttpClient> provideOkHttpClientProvider;

    private p.a.a<PassportDatabase> providePassportDatabaseProvider;

    private p.a.a<com.yandex.passport.common.permission.PermissionManager> providePermissionManagerProvider;

    /**
     * Five fields share the BackendClient type: production, rc, team production, team testing and
     * testing. Only their names tell them apart here, so use the name, not the type, when picking
     * one.
     */
    private p.a.a<com.yandex.passport.internal.network.client.BackendClient> provideProductionBackendClientProvider;

    /**
     * Five fields share the FrontendClient type: production, rc, team, team testing and testing.
     * As with the backend clients, the field name is the only distinction here.
     */
    private p.a.a<com.yandex.passport.internal.network.client.FrontendClient> provideProductionFrontendClientProvider;

    private p.a.a<com.yandex.passport.internal.network.client.BackendClient> provideRcBackendClientProvider;

    private p.a.a<com.yandex.passport.internal.network.client.FrontendClient> provideRcFrontendClientProvider;

    /**
     * Holds ReportSink even though the name says reporter.
     */
    private p.a.a<ReportSink> provideReporterProvider;

    private p.a.a<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider;

    private p.a.a<com.yandex.passport.internal.social.SmartLockDelegate> provideSmartLockDelegateProvider;

    private p.a.a<com.yandex.passport.internal.sloth.smartlock.SmartLockInterface> provideSmartLockInterfaceProvider;

    private p.a.a<com.yandex.passport.internal.core.sync.SyncHelper> provideSyncHelperProvider;

    private p.a.a<com.yandex.passport.internal.network.client.FrontendClient> provideTeamFrontendClientProvider;

    private p.a.a<com.yandex.passport.internal.network.client.BackendClient> provideTeamProductionBackendClientProvider;

    private p.a.a<com.yandex.passport.internal.network.client.BackendClient> provideTeamTestingBackendClientProvider;

    private p.a.a<com.yandex.passport.internal.network.client.FrontendClient> provideTeamTestingFrontendClientProvider;

    private p.a.a<com.yandex.passport.internal.network.client.BackendClient> provideTestingBackendClientProvider;

    private p.a.a<com.yandex.passport.internal.network.client.FrontendClient> provideTestingFrontendClientProvider;

    private p.a.a<com.yandex.passport.api.limited.TwoFactorOtpProvider> provideTwoFactorOtpProvider;

    private p.a.a<com.yandex.passport.internal.push.PushAvailabilityDetector> pushAvailabilityDetectorProvider;

    private p.a.a<com.yandex.passport.internal.report.reporters.PushReporter> pushReporterProvider;

    private p.a.a<PushSubscribeRequest> pushSubscribeRequestProvider;

    private p.a.a<com.yandex.passport.internal.push.PushSubscriber> pushSubscriberProvider;

    private p.a.a<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider;
  }
}
