package com.yandex.passport.internal.di.component;

import android.content.ClipboardManager;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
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

import javax.inject.Provider;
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
    private Provider<com.yandex.passport.internal.helper.AccountLastActionHelper> accountLastActionHelperProvider;

    /**
     * This is AccountSynchronizer, which differs by one letter from the AccountsSynchronizer held
     * in corruptedAccountRepairerProvider. The two are separate types and separate fields.
     */
    private Provider<AccountSynchronizer> accountSynchronizerProvider;

    private Provider<com.yandex.passport.legacy.analytics.AccountTracker> accountTrackerProvider;

    /**
     * Holds ActionReporter even though the name says account upgrade. Look this field up by its
     * name, because searching for "upgrade" in types finds nothing.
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

    private Provider<com.yandex.passport.internal.analytics.AppBindReporter> appBindReporterProvider;

    /**
     * This field is typed on the ApplicationDetailsProviderImpl class, while
     * bindApplicationDetailsProvider is typed on the ApplicationDetailsProvider interface. They
     * are two separate fields, so assigning one does not change the other.
     */
    private Provider<com.yandex.passport.internal.common.ApplicationDetailsProviderImpl> applicationDetailsProviderImplProvider;

    private Provider<com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase> authByCookieUseCaseProvider;

    private Provider<com.yandex.passport.internal.analytics.AuthByTrackReporter> authByTrackReporterProvider;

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

    private Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider;

    private Provider<com.yandex.passport.internal.helper.BootstrapHelper> bootstrapHelperProvider;

    /**
     * Holds AuthReporter even though the name says bouncer. Trace it by name, since the type is
     * also reachable under other reporter fields.
     */
    private Provider<AuthReporter> bouncerReporterProvider;

    private Provider<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider;

    private Provider<com.yandex.passport.internal.ui.challenge.ChallengeHelper> challengeHelperProvider;

    private Provider<com.yandex.passport.internal.report.reporters.ChallengeReporter> challengeReporterProvider;

    private Provider<com.yandex.passport.internal.usecase.ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<com.yandex.passport.internal.features.ChildrenInfoFeature> childrenInfoFeatureProvider;

    private Provider<com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor> clientTokenDroppingInteractorProvider;

    private Provider<com.yandex.passport.internal.core.tokens.ClientTokenGettingInteractor> clientTokenGettingInteractorProvider;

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

    private Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider;

    /**
     * This is the class-typed field. The CoroutineDispatchers interface is held apart in
     * provideCoroutineDispatchersProvider.
     */
    private Provider<com.yandex.passport.common.coroutine.CoroutineDispatchersImpl> coroutineDispatchersImplProvider;

    /**
     * This is the class-typed field. The CoroutineScopes interface is held apart in
     * provideCoroutineScopesProvider.
     */
    private Provider<com.yandex.passport.common.coroutine.CoroutineScopesImpl> coroutineScopesImplProvider;

    /**
     * Holds AccountsSynchronizer even though the name says repairer. Searching for the type name
     * will not find this field, so trace its uses by the field name too.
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

    private Provider<com.yandex.passport.internal.sloth.performers.DebugOnlyGetSmsVerificationHashPerformer> debugOnlyGetSmsVerificationHashPerformerProvider;

    private Provider<com.yandex.passport.internal.flags.DebugPanelFlagResolver> debugPanelFlagResolverProvider;

    private Provider<com.yandex.passport.internal.features.DeleteAccountFeature> deleteAccountFeatureProvider;

    private Provider<com.yandex.passport.internal.usecase.DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<DeletePhonishForeverUseCase> deletePhonishForeverUseCaseProvider;

    private Provider<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;

    private Provider<com.yandex.passport.internal.helper.DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;

    private Provider<com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;

    private Provider<com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder> diaryArgumentsRecorderProvider;

    private Provider<com.yandex.passport.internal.report.diary.DiaryEntityRecorder> diaryEntityRecorderProvider;

    private Provider<com.yandex.passport.internal.report.diary.DiaryRecorder> diaryRecorderProvider;

    private Provider<com.yandex.passport.internal.report.diary.DiaryReporter> diaryReporterProvider;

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
    private Provider<EventReporter> eventReporterProvider;

    private Provider<ExperimentReporter> experimentReporterProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsFetcher> experimentsFetcherProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsFilter> experimentsFilterProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsOverrides> experimentsOverridesProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsParser> experimentsParserProvider;

    private Provider<ExperimentsRequest> experimentsRequestProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsUpdater> experimentsUpdaterProvider;

    private Provider<com.yandex.passport.internal.flags.FeatureFlagResolver> featureFlagResolverProvider;

    private Provider<com.yandex.passport.internal.features.Features> featuresProvider;

    private Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider;

    private Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;

    private Provider<FindMasterAccountUseCase> findMasterAccountUseCaseProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer> finishWithItemCommandPerformerProvider;

    private Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider;

    private Provider<com.yandex.passport.internal.usecase.GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;

    /**
     * Holds AuthUseCases even though the name points to a single authorization-URL use case.
     */
    private Provider<com.yandex.passport.internal.usecase.AuthUseCases> getAuthorizationUrlUseCaseProvider;

    private Provider<GetChallengeRequest> getChallengeRequestProvider;

    private Provider<com.yandex.passport.internal.usecase.GetChallengeUseCase> getChallengeUseCaseProvider;

    private Provider<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;

    private Provider<GetChildrenInfoRequest> getChildrenInfoRequestProvider;

    private Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider;

    private Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;

    private Provider<GetCodeByCookieRequest> getCodeByCookieRequestProvider;

    private Provider<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.GetCustomEulaStringsCommandPerformer> getCustomEulaStringsCommandPerformerProvider;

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

    private Provider<com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager> greatAgainPushSubscriptionManagerProvider;

    /**
     * Holds Sha256Encoder under a generic hash name. Swapping the type here changes the hash used
     * by every holder of this field.
     */
    private Provider<Sha256Encoder> hashEncoderProvider;

    private Provider<com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever> immediateAccountsRetrieverProvider;

    private Provider<com.yandex.passport.internal.provider.InternalProviderHelper> internalProviderHelperProvider;

    private Provider<com.yandex.passport.internal.core.accounts.LegacyAccountUpgrader> legacyAccountUpgraderProvider;

    private Provider<com.yandex.passport.internal.report.reporters.LinkHandlingReporter> linkHandlingReporterProvider;

    private Provider<com.yandex.passport.internal.core.linkage.LinkageCandidateFinder> linkageCandidateFinderProvider;

    private Provider<com.yandex.passport.internal.core.linkage.LinkagePerformer> linkagePerformerProvider;

    private Provider<com.yandex.passport.internal.core.linkage.LinkageRefresher> linkageRefresherProvider;

    private Provider<com.yandex.passport.internal.core.linkage.LinkageUpdater> linkageUpdaterProvider;

    private Provider<com.yandex.passport.internal.usecase.LoadAccountsUseCase> loadAccountsUseCaseProvider;

    private Provider<com.yandex.passport.internal.helper.LocaleHelper> localeHelperProvider;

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

    private Provider<com.yandex.passport.internal.credentials.MasterCredentials> masterCredentialsProvider;

    private Provider<com.yandex.passport.internal.report.reporters.MasterTokenActionReporter> masterTokenActionReporterProvider;

    private Provider<com.yandex.passport.internal.core.accounts.MasterTokenEncrypter> masterTokenEncrypterProvider;

    private Provider<com.yandex.passport.internal.core.tokens.MasterTokenRevoker> masterTokenRevokerProvider;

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

    private Provider<com.yandex.passport.internal.flags.OverrideFeatureFlagResolver> overrideFeatureFlagResolverProvider;

    private Provider<com.yandex.passport.internal.push.PassportPushRegistrationUseCase> passportPushRegistrationUseCaseProvider;

    private Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider;

    private Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder> primarySlothPerformBinderProvider;

    private Provider<com.yandex.passport.internal.usecase.ProcessAuthorizationResultUseCase> processAuthorizationResultUseCaseProvider;

    private Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider;

    private Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider;

    private Provider<com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider> provideAnalyticalIdentifiersProvider;

    private Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider;

    private Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider;

    private Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider;

    private Provider<BackendClientChooser> provideBackendClientChooserProvider;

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

    private Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<com.yandex.passport.common.coroutine.CoroutineScopes> provideCoroutineScopesProvider;

    private Provider<com.yandex.passport.internal.storage.datastore.DataStoreManager> provideDataStoreManagerProvider;

    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider;

    private Provider<com.yandex.passport.internal.util.DebugInfoUtil> provideDebugInfoUtilProvider;

    private Provider<com.yandex.passport.internal.database.diary.DiaryMethodDao> provideDiaryMethodDaoProvider;

    private Provider<com.yandex.passport.internal.database.diary.DiaryUploadDao> provideDiaryUploadDaoProvider;

    /**
     * Holds AnalyticsEventReporter. This is a different type from the EventReporter in
     * eventReporterProvider.
     */
    private Provider<com.yandex.passport.internal.analytics.AnalyticsEventReporter> provideEventReporterProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsExcluder> provideExperimentsExcluderProvider;

    private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsHolder> provideExperimentsHolderProvider;

    /**
     * Holds ExtraUidsDao even though the name mentions push subscriptions.
     */
    private Provider<com.yandex.passport.internal.database.ExtraUidsDao> provideExtraUidsForPushSubscriptionDaoProvider;

    private Provider<com.yandex.passport.internal.dao.GcmSubscriptionsDao> provideGcmSubscriptionsDaoProvider;

    /**
     * Holds ImageRequester even though the name says image loading client.
     */
    private Provider<ImageRequester> provideImageLoadingClientProvider;

    private Provider<com.yandex.passport.internal.database.LegacyDatabaseHelper> provideLegacyDatabaseHelperProvider;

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

    private Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider;

    private Provider<com.yandex.passport.internal.social.SmartLockDelegate> provideSmartLockDelegateProvider;

    private Provider<com.yandex.passport.internal.sloth.smartlock.SmartLockInterface> provideSmartLockInterfaceProvider;

    private Provider<com.yandex.passport.internal.core.sync.SyncHelper> provideSyncHelperProvider;

    private Provider<com.yandex.passport.internal.network.client.FrontendClient> provideTeamFrontendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.BackendClient> provideTeamProductionBackendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.BackendClient> provideTeamTestingBackendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.FrontendClient> provideTeamTestingFrontendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.BackendClient> provideTestingBackendClientProvider;

    private Provider<com.yandex.passport.internal.network.client.FrontendClient> provideTestingFrontendClientProvider;

    private Provider<com.yandex.passport.api.limited.TwoFactorOtpProvider> provideTwoFactorOtpProvider;

    private Provider<com.yandex.passport.internal.push.PushAvailabilityDetector> pushAvailabilityDetectorProvider;

    private Provider<com.yandex.passport.internal.report.reporters.PushReporter> pushReporterProvider;

    private Provider<PushSubscribeRequest> pushSubscribeRequestProvider;

    private Provider<com.yandex.passport.internal.push.PushSubscriber> pushSubscriberProvider;

    private Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider;
  }
}
