package com.yandex.passport.internal.di.component;
import android.content.ClipboardManager;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.di.module.DiModuleBase;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequestImpl;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequestFactoryImpl;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequestFactoryProvider;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequestImpl;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequestFactoryImpl;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequestFactoryProvider;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequestImpl;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequestFactoryImpl;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequestFactoryProvider;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.ActionReporter;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.SyncAccountsUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import dagger.internal.DoubleCheck;
import java.util.Objects;
import javax.inject.Provider;

public final class DaggerPassportProcessGlobalComponent {
  /**
   * All bindings are Provider fields filled in by the initialization steps. Accessors and
   * performer factories below only work after those steps have assigned every field they read.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
    private Provider<AccountSynchronizer> accountSynchronizerProvider;

    private Provider<com.yandex.passport.legacy.analytics.AccountsHashReporter> accountTrackerProvider;

    private Provider<ActionReporter> accountUpgradeReporterProvider;

    private Provider<com.yandex.passport.common.common.ApplicationDetailsProvider> bindApplicationDetailsProvider;

    private Provider<com.yandex.passport.internal.clipboard.ClipboardControllerImpl> clipboardControllerImplProvider;

    private Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider;

    private Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider;

    private Provider<com.yandex.passport.internal.usecase.CountrySuggestionUseCase> countrySuggestionUseCaseProvider;

    private Provider<com.yandex.passport.internal.account.CurrentAccountManager> currentAccountManagerProvider;

    private Provider<com.yandex.passport.internal.helper.DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;

    private Provider<DiaryUploadUseCase> diaryUploadUseCaseProvider;

    private Provider<com.yandex.passport.internal.flags.FlagResolverChain> flagRepositoryProvider;

    private Provider<com.yandex.passport.internal.usecase.GetChallengeUseCase> getChallengeUseCaseProvider;

    private Provider<com.yandex.passport.internal.upgrader.UpgradeUrlUseCase> getUpgradeUrlUseCaseProvider;

    private Provider<com.yandex.passport.internal.push.PushManager> greatAgainPushSubscriptionManagerProvider;

    private Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider;

    private Provider<SyncAccountsUseCase> logoutUseCaseProvider;

    private Provider<MagicLinkStatusRequest> magicLinkStatusRequestProvider;

    private Provider<com.yandex.passport.internal.sloth.performers.SlothCommandPerformers> primarySlothPerformBinderProvider;

    private Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider;

    private Provider<ApiEnvironmentRegistry> provideBackendClientChooserProvider;

    private Provider<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider;

    private Provider<com.yandex.passport.internal.clipboard.ClipboardController> provideClipboardControllerProvider;

    private Provider<ClipboardManager> provideClipboardManagerProvider;

    private Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<com.yandex.passport.internal.database.ExtraUidsDao> provideExtraUidsForPushSubscriptionDaoProvider;

    private Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider;

    private Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider;

    private Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider;

    private Provider<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider31;

    private Provider<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider32;

    private Provider<ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory> requestFactoryProvider33;

    private Provider<RequestSmsUseCase<com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack>> requestSmsUseCaseProvider3;

    private Provider<RequestSmsUseCase<DomikRegistrationParams>> requestSmsUseCaseProvider4;

    private Provider<Context> setApplicationContextProvider;

    private Provider<com.yandex.passport.internal.usecase.SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider;

    private Provider<com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothPerformHolder> slothBouncerPerformConfigurationProvider;

    private Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider;

    private Provider<SmsCodeVerificationRequest> smsCodeVerificationRequestProvider;

    private Provider<StartRegistrationUseCase> startRegistrationUseCaseProvider;

    private Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;

    private Provider<com.yandex.passport.internal.usecase.UpdateAvatarUseCase> updateAvatarUseCaseProvider;

    private Provider<com.yandex.passport.internal.upgrader.StashUpdater> upgradeStatusStashUpdaterProvider;

    private Provider<ValidatePhoneNumberRequest> validatePhoneNumberRequestProvider;

    /**
     * This self reference is handed to every subcomponent created below, so they resolve parent
     * bindings through this instance.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl = this;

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
      Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider = this.contextUtilsProvider;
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
      Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider = this.requestCreatorProvider;
      Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider = this.commonBackendQueryProvider;
      // One expression both stores the factory in requestFactoryProvider31 and keeps it locally,
      // so the field and the request built next use the same factory object. That factory is not
      // wrapped in DoubleCheck.
      SmsCodeVerificationRequestFactoryImpl smsCodeVerificationFactory = (SmsCodeVerificationRequestFactoryImpl) (requestFactoryProvider31 = new SmsCodeVerificationRequestFactoryImpl(requestCreatorProvider, commonBackendQueryProvider));
      Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider = this.provideCoroutineDispatchersProvider;
      Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider = this.provideRetryingOkHttpUseCaseProvider;
      Provider<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider = this.provideBackendReporterProvider;
      // This is the shared holder instance. Each request built here gets its own factory
      // implementation but this same factory provider.
      SmsCodeVerificationRequestFactoryProvider smsCodeVerificationFactoryProvider = SmsCodeVerificationRequestFactoryProvider.InstanceHolder.INSTANCE;
      // The request object is itself used as the Provider that DoubleCheck wraps. Callers of
      // smsCodeVerificationRequestProvider get whatever that first get() returns, reused on every
      // later call.
      Provider smsCodeVerificationRequest = new SmsCodeVerificationRequestImpl(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
          provideBackendReporterProvider, smsCodeVerificationFactoryProvider, smsCodeVerificationFactory);
      smsCodeVerificationRequestProvider = DoubleCheck.provider(smsCodeVerificationRequest);
      Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider1 = this.requestCreatorProvider;
      Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider1 = this.commonBackendQueryProvider;
      // This follows the same pattern as the SMS verification wiring: the factory is kept both in
      // requestFactoryProvider32 and locally, and only the request built from it is scoped.
      MagicLinkStatusRequestFactoryImpl magicLinkStatusFactory = (MagicLinkStatusRequestFactoryImpl) (requestFactoryProvider32 = new MagicLinkStatusRequestFactoryImpl(requestCreatorProvider1, commonBackendQueryProvider1));
      Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider1 = this.provideCoroutineDispatchersProvider;
      Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider1 = this.provideRetryingOkHttpUseCaseProvider;
      Provider<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider1 = this.provideBackendReporterProvider;
      MagicLinkStatusRequestFactoryProvider magicLinkStatusFactoryProvider = MagicLinkStatusRequestFactoryProvider.InstanceHolder.INSTANCE;
      Provider magicLinkStatusRequest = new MagicLinkStatusRequestImpl(provideCoroutineDispatchersProvider1, provideRetryingOkHttpUseCaseProvider1,
          provideBackendReporterProvider1, magicLinkStatusFactoryProvider, magicLinkStatusFactory);
      magicLinkStatusRequestProvider = DoubleCheck.provider(magicLinkStatusRequest);
      Provider requestSmsUseCaseFactory4 = com.yandex.passport.internal.usecase.RequestSmsUseCaseFactory.create(this.smsCodeSendingUseCaseProvider,
          this.contextUtilsProvider, commonErrorsFactory, this.suggestedLanguageUseCaseProvider,
          countrySuggestionUseCaseProvider, this.provideCoroutineDispatchersProvider);
      requestSmsUseCaseProvider4 = DoubleCheck.provider(requestSmsUseCaseFactory4);
      Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider2 = this.requestCreatorProvider;
      Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider2 = this.commonBackendQueryProvider;
      // This follows the same pattern for phone validation. The factory object goes into
      // requestFactoryProvider33 and into the request below.
      ValidatePhoneNumberRequestFactoryImpl validatePhoneNumberFactory = (ValidatePhoneNumberRequestFactoryImpl) (requestFactoryProvider33 = new ValidatePhoneNumberRequestFactoryImpl(requestCreatorProvider2, commonBackendQueryProvider2));
      Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider2 = this.provideCoroutineDispatchersProvider;
      Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider2 = this.provideRetryingOkHttpUseCaseProvider;
      Provider<com.yandex.passport.internal.analytics.AnalyticsLogger> provideBackendReporterProvider2 = this.provideBackendReporterProvider;
      ValidatePhoneNumberRequestFactoryProvider validatePhoneNumberFactoryProvider = ValidatePhoneNumberRequestFactoryProvider.InstanceHolder.INSTANCE;
      ValidatePhoneNumberRequestImpl validatePhoneNumberRequest = new ValidatePhoneNumberRequestImpl(provideCoroutineDispatchersProvider2, provideRetryingOkHttpUseCaseProvider2,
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
      Provider clipboardManager = new com.yandex.passport.internal.di.module.ProvideClipboardManagerFactory(diModuleBase, setApplicationContextProvider);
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
      Provider clipboardController = new com.yandex.passport.internal.di.module.ProvideClipboardControllerFactory(diModuleBase, clipboardControllerImplFactory);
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
    public com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComponent createAuthSdkSlothComponent(com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothModule module) {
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
    public com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent createDeleteForeverActivityComponent(com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule module) {
      Objects.requireNonNull(module);
      return new DeleteForeverActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.domik.di.DomikComponent createDomikComponent(com.yandex.passport.internal.ui.domik.di.DomikModule module) {
      Objects.requireNonNull(module);
      return new DomikComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent createLoginActivityComponent(com.yandex.passport.internal.ui.bouncer.BouncerActivityModule module) {
      Objects.requireNonNull(module);
      return new BouncerActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.bouncer.model.BouncerModelComponent createLoginModelComponent(com.yandex.passport.internal.ui.bouncer.BouncerModule.ModelModule module) {
      Objects.requireNonNull(module);
      return new BouncerModelComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.logout.LogoutActivityComponent createLogoutActivityComponent(com.yandex.passport.internal.ui.challenge.logout.LogoutActivityModule module) {
      Objects.requireNonNull(module);
      return new LogoutActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.logout.LogoutComponent.Builder createLogoutComponent() {
      return new LogoutComponentBuilder(passportProcessGlobalComponentImpl);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent createSetCurrentAccountActivityComponent(com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityModule module) {
      Objects.requireNonNull(module);
      return new SetCurrentAccountActivityComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent.Builder createSetCurrentAccountComponent() {
      return new SetCurrentAccountComponentBuilder(passportProcessGlobalComponentImpl);
    }

    @Override
    public com.yandex.passport.internal.ui.sloth.StandaloneSlothComponent createStandaloneSlothComponent(com.yandex.passport.internal.ui.sloth.StandaloneSlothModule module) {
      Objects.requireNonNull(module);
      return new StandaloneSlothComponentImpl(passportProcessGlobalComponentImpl, module);
    }

    @Override
    public com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityComponent createUserMenuActivityComponent(com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule module) {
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
    public com.yandex.passport.legacy.analytics.AccountsHashReporter getAccountTracker() {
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
  }
}
