/*
 * Exposes the process-wide object graph as an interface: accessor methods return the graph's
 * objects, and factory methods start screen-level components, either from an argument object or by
 * handing back a builder. Callers do not build it themselves; they get the instance from
 * DependencyContainer, whose getters block on a latch until the application's start has stored the
 * component and counted the latch down. The nested Builder takes the context, reporter, properties
 * and two module objects before build() produces the graph. Each method added here must be
 * provided by every implementation of the interface.
 */
package com.yandex.passport.internal.di.component;

import android.content.Context;
import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.ActivityAnalyticsReporter;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.EventSender;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.authsdk.AuthSdkProviderHelper;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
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
import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.di.module.DiModuleBase;
import com.yandex.passport.internal.di.module.ModuleUtils;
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
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.network.requester.ImageRequester;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.push.NotificationHelper;
import com.yandex.passport.internal.push.PushManager;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.diary.DiaryRecorder;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.ActionReporter;
import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter;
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
import com.yandex.passport.internal.ui.tv.AuthInWebViewViewModel;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.upgrader.AccountUpgradeSuccessUseCase;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;
import okhttp3.OkHttpClient;

/**
 * The process-wide graph of the account library: the objects it exposes and the factories of the
 * screen-level components built on it. DaggerPassportProcessGlobalComponent implements it.
 */
public interface PassportProcessGlobalComponent {
  /**
   * Factory methods that take an argument return a ready component for one screen, made from that
   * argument together with this graph. The argument's type differs from screen to screen (a
   * module, dependencies, arguments, a scope or a view model holder), but the parameter is named
   * module on every one of them.
   */
  com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkComponent createAuthSdkSlothComponent(com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkModule module);

  /**
   * Factories without a parameter, such as this one, return a builder instead. The caller sets the
   * screen's inputs on it and builds the component itself.
   */
  com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent.Builder createDeleteForever();

  com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent createDeleteForeverActivityComponent(com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityScope module);

  com.yandex.passport.internal.ui.domik.di.DomikComponent createDomikComponent(com.yandex.passport.internal.ui.domik.di.DomikDependencies module);

  /**
   * The method name says login, but it returns the bouncer activity's component built from
   * BouncerArguments. Every call site uses this name, so renaming the method touches all of them.
   */
  com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent createLoginActivityComponent(com.yandex.passport.internal.ui.bouncer.BouncerArguments module);

  /**
   * Returns a HasBouncerModel rather than a component type, built from the holder that the bouncer
   * view model passes in.
   */
  com.yandex.passport.internal.ui.bouncer.model.HasBouncerModel createLoginModelComponent(com.yandex.passport.internal.ui.bouncer.BouncerViewModel.ViewModelHolder module);

  com.yandex.passport.internal.ui.challenge.logout.LogoutChallenge createLogoutActivityComponent(com.yandex.passport.internal.ui.challenge.logout.LogoutModule module);

  /**
   * This builder type is named LogoutComponentBuilder, not Builder as in the delete and
   * set-current factories, so code that reaches it must use this name.
   */
  com.yandex.passport.internal.ui.challenge.logout.LogoutComponent.LogoutComponentBuilder createLogoutComponent();

  com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent createSetCurrentAccountActivityComponent(com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityScope module);

  com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent.Builder createSetCurrentAccountComponent();

  com.yandex.passport.internal.ui.sloth.SlothComponent createStandaloneSlothComponent(com.yandex.passport.internal.ui.sloth.StandaloneSlothModule module);

  com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothComponent createUserMenuActivityComponent(com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies module);

  com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothComponent createWebCardSlothComponent(com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothModule module);

  /**
   * From here on each method takes no argument and returns one object of the graph. Whether a call
   * gives a shared instance or a new one is decided by the implementation's bindings, not by this
   * interface.
   */
  AccountSynchronizer getAccountSynchronizer();

  com.yandex.passport.legacy.analytics.AccountTracker getAccountTracker();

  com.yandex.passport.internal.upgrader.AccountUpgradeLaunchUseCase getAccountUpgradeLaunchUseCase();

  com.yandex.passport.internal.upgrader.AccountUpgradeRefuseUseCase getAccountUpgradeRefuseUseCase();

  ActionReporter getAccountUpgradeReporter();

  /**
   * Two database helpers are exposed: this AccountDatabaseHelper, and DatabaseHelper through
   * getDatabaseHelper. They are different types and cannot stand in for each other.
   */
  AccountDatabaseHelper getLegacyDatabaseHelper();

  AccountsRetriever getAccountsRetriever();

  AccountsUpdater getAccountsUpdater();

  AccountsAnnouncer getAccountsChangesAnnouncer();

  SyncHelper getSyncHelper();

  SsoAccountsSyncHelper getSsoAccountsSyncHelper();

  AccountsSaver getAccountsSaver();

  CoroutineDispatchers getCoroutineDispatchers();

  AuthSdkProviderHelper getLoginSdkProviderHelper();

  SlothDependencyFactory getSlothDependenciesFactory();

  UserMenuEventSender getUserMenuEventSender();

  SmartLockClient getSmartLockInterface();

  Authenticator getAuthenticator();

  PreferenceStorage getPreferenceStorage();

  /**
   * The name and the returned type differ here (MethodPerformers), as with several accessors
   * below. Callers find the binding by the method name, so go by the return type when looking for
   * its code.
   */
  MethodPerformers getMethodPerformDispatcher();

  WebCardEventSender getWebCardEventSender();

  PushManager getPushSubscriptionManager();

  MasterTokenTombstoneManager getMasterTokenTombstoneManager();

  PushReporter getPushReporter();

  SmsRetrieverHelper getSmsRetrieverHelper();

  ExperimentsUpdater getExperimentsUpdater();

  AppContextHelper getContextUtils();

  DeviceAuthorizationHelper getDeviceAuthorizationHelper();

  AnnouncingHelper getAnnouncingHelper();

  SsoAccountsWriter getSsoContentProviderHelper();

  SyncAdapter getSyncAdapter();

  AuthReporter getBouncerReporter();

  LoginController getLoginController();

  /**
   * Returns the same FlagResolverChain type that the feature factories, such as
   * AdvancedLogoutFeature_Factory, draw from their flagRepositoryProvider. Each of their get()
   * calls builds a new feature around whatever chain the provider returns at that moment.
   */
  FlagResolverChain getFlagRepository();

  ApiEnvironmentRegistry getClientChooser();

  PushSubscriptionScheduler getPushSubscriptionScheduler();

  LinkHandlingReporter getLinkHandlingReporter();

  PersonProfileHelper getPersonProfileHelper();

  EventSender getAppBindReporter();

  FeatureSet getFeatures();

  DatabaseHelper getDatabaseHelper();

  BackendParser getBackendParser();

  AnalyticsLogger getBackendReporter();

  DebugInfoUtil getDebugInfoUtil();

  DiaryRecorder getDiaryRecorder();

  com.yandex.passport.internal.usecase.RelevantAccountsUseCase getLoadAccountsUseCase();

  /**
   * The method name speaks of an encrypter, but the return type is AccountsStore.
   */
  AccountsStore getMasterTokenEncrypter();

  DiaryUploadUseCase getDiaryUploadUseCase();

  AnalyticsHelper getAnalyticsHelper();

  ExperimentsHolder getExperimentsHolder();

  ExperimentsFetcher getExperimentsFetcher();

  ExperimentsOverrides getExperimentsOverrides();

  /**
   * EventReporter2 here and analytics.EventReporter from getAnalyticsTrackerWrapper are separate
   * types. Code asking for one cannot be handed the other.
   */
  EventReporter2 getEventReporter();

  BindPhoneHelper getBindPhoneHelper();

  Context getApplicationContext();

  AccountsBackuper getAccountsBackuper();

  AuthByCookieUseCase getAuthByCookieUseCase();

  AuthorizeByCodeUseCase getAuthByCodeUseCase();

  com.yandex.passport.internal.analytics.EventReporter getAnalyticsTrackerWrapper();

  AuthorizeByTrackIdUseCase getAuthorizeByTrackIdUseCase();

  com.yandex.passport.internal.network.BaseUrlDispatcher getUrlDispatcher();

  UrlRestorer getUrlRestorer();

  SmartLockDelegate getSmartLockDelegate();

  CurrentAccountManager getCurrentAccountManager();

  WebCaseFactory getWebCaseFactory();

  AndroidAccountManagerHelper getAndroidAccountManagerHelper();

  Clock getClock();

  com.yandex.passport.internal.report.reporters.AccountReporter getMasterTokenActionReporter();

  ImageRequester getImageLoadingClient();

  SavedExperimentsProvider getSavedExperimentsProvider();

  AccountUpgradeSuccessUseCase getAccountUpgradeSuccessUseCase();

  CurrentAccountAnalyticsHelper getCurrentAccountAnalyticsHelper();

  TrackIdReporter getAuthByTrackReporter();

  NotificationHelper getNotificationHelper();

  TokenProvider getClientTokenGettingInteractor();

  PushPayloadFactory getPushPayloadFactory();

  /**
   * Pairs with getCoroutineDispatchers: dispatchers pick the thread pool, while scopes are the
   * CoroutineScopes objects that code launches work in.
   */
  CoroutineScopes getCoroutineScopes();

  AuthInWebViewViewModel getAuthInWebViewViewModel();

  PassportProperties getProperties();

  DomikStatefulReporter getStatefulReporter();

  SocialAnalyticsReporter getSocialReporter();

  /**
   * This holder and the two after it (web card and user menu) belong to the same three screens as
   * createStandaloneSlothComponent, createWebCardSlothComponent and
   * createUserMenuActivityComponent.
   */
  com.yandex.passport.internal.ui.sloth.PrimaryPerformBinderHolder getSlothStandalonePerformConfiguration();

  com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothPerformHolder getSlothWebCardPerformConfiguration();

  com.yandex.passport.internal.ui.sloth.menu.UserMenuBinderHolder getSlothUserMenuPerformConfiguration();

  com.yandex.passport.internal.core.tokens.TokenRevoker getMasterTokenRevoker();

  GetSuggestedLanguageUseCase getSuggestedLanguageUseCase();

  LocaleContextHelper getLocaleHelper();

  ApplicationDetailsProvider getApplicationDetailsProvider();

  ActivityAnalyticsReporter getSocialBrowserReporter();

  OkHttpClient getOkHttpClient();

  /**
   * Collects the instances the graph is built on; build() fails while a required one is unset.
   */
  interface Builder {
    /**
     * Each setter returns the builder, so the start can chain the calls and end with build().
     */
    Builder setApplicationContext(Context context);

    /**
     * This takes the same IReporterInternal type that DependencyContainer.reporter holds.
     */
    Builder setIReporterInternal(IReporterInternal iReporterInternal);

    Builder setProperties(PassportProperties properties);

    /**
     * The setter names differ from their parameter types: networkModule takes a ModuleUtils and
     * serviceModule a DiModuleBase.
     */
    Builder networkModule(ModuleUtils networkModule);

    Builder serviceModule(DiModuleBase serviceModule);

    /**
     * Its result is what DependencyContainer.component is meant to hold. Readers blocked in
     * getPassportProcessGlobalComponent see it only after the start has stored it and counted the
     * latch down.
     */
    PassportProcessGlobalComponent build();
  }
}
