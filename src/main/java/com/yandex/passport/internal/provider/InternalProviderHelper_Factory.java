/*
 * Builds InternalProviderHelper instances for Dagger. The constructor stores one Provider per
 * helper dependency. get() pulls a value from each of the twenty-two providers and passes them
 * positionally to the helper's constructor. Nothing is resolved when the factory is made: every
 * call to get() asks each provider again and creates a new helper. Whether two helpers share a
 * dependency therefore depends only on what that provider returns. get() is typed Object through
 * the raw Factory, so the result must be cast to InternalProviderHelper to be used as one.
 */
package com.yandex.passport.internal.provider;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.core.linkage.LinkagePerformer;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.core.tokens.TokensDropper;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.push.NotificationHelper;
import com.yandex.passport.internal.push.PushHelper;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.util.DebugInfoUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new InternalProviderHelper from what its providers hold at that moment.
 */
public final class InternalProviderHelper_Factory implements Factory {
  /**
   * The fields are public and final and are assigned once in the constructor. They follow the same
   * order as the helper's constructor parameters, which makes them easy to check against the
   * argument list in get().
   */
  public final Provider<PreferenceStorage> preferenceStorageProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<AccountsUpdater> accountsUpdaterProvider;
  /**
   * Supplies the ApiEnvironmentRegistry that the helper stores as clientChooser and also exposes
   * as networkClient.
   */
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  /**
   * Supplies the PassportProperties the helper keeps as properties.
   */
  public final Provider<PassportProperties> propertiesProvider;
  public final Provider<LoginController> loginControllerProvider;
  public final Provider<AutoLoginController> autoLoginControllerProvider;
  public final Provider<EventReporter2> eventReporterProvider;
  /**
   * Supplies the TokenProvider that the helper exposes as tokenProvider and as tokensStorage.
   */
  public final Provider<TokenProvider> tokenProviderProvider;
  public final Provider<TokensDropper> tokensDropperProvider;
  public final Provider<NotificationHelper> notificationHelperProvider;
  public final Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider;
  public final Provider<LinkageCandidateFinder> linkageCandidateFinderProvider;
  public final Provider<LinkagePerformer> linkagePerformerProvider;
  public final Provider<DebugInfoUtil> debugInfoUtilProvider;
  /**
   * Supplies the AccountRemover that the helper's removeAccount calls.
   */
  public final Provider<AccountRemover> accountRemoverProvider;
  /**
   * Supplies the PersonProfileHelper behind the helper's profile, authorization URL and account
   * management URL functions.
   */
  public final Provider<PersonProfileHelper> personProfileHelperProvider;
  public final Provider<LinkageRefresher> linkageRefresherProvider;
  /**
   * Supplies the DeviceAuthorizationHelper, which the helper keeps but gives no second name.
   */
  public final Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;
  public final Provider<AuthorizationInTrackHelper> authorizationInTrackHelperProvider;
  public final Provider<ExperimentsOverrides> experimentsOverridesProvider;
  /**
   * The last provider, matching the helper's last constructor parameter, pushHelper.
   */
  public final Provider<PushHelper> pushHelperProvider;

  /**
   * Takes the providers in the helper's constructor order and keeps them without calling them or
   * checking them for null, so a null provider shows up only when get() runs.
   */
  public InternalProviderHelper_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<AccountsUpdater> accountsUpdaterProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<PassportProperties> propertiesProvider, Provider<LoginController> loginControllerProvider, Provider<AutoLoginController> autoLoginControllerProvider, Provider<EventReporter2> eventReporterProvider, Provider<TokenProvider> tokenProviderProvider, Provider<TokensDropper> tokensDropperProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider, Provider<LinkageCandidateFinder> linkageCandidateFinderProvider, Provider<LinkagePerformer> linkagePerformerProvider, Provider<DebugInfoUtil> debugInfoUtilProvider, Provider<AccountRemover> accountRemoverProvider, Provider<PersonProfileHelper> personProfileHelperProvider, Provider<LinkageRefresher> linkageRefresherProvider, Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider, Provider<AuthorizationInTrackHelper> authorizationInTrackHelperProvider, Provider<ExperimentsOverrides> experimentsOverridesProvider, Provider<PushHelper> pushHelperProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.clientChooserProvider = clientChooserProvider;
    this.propertiesProvider = propertiesProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.autoLoginControllerProvider = autoLoginControllerProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.tokensDropperProvider = tokensDropperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.pushSubscriptionSchedulerProvider = pushSubscriptionSchedulerProvider;
    this.linkageCandidateFinderProvider = linkageCandidateFinderProvider;
    this.linkagePerformerProvider = linkagePerformerProvider;
    this.debugInfoUtilProvider = debugInfoUtilProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.personProfileHelperProvider = personProfileHelperProvider;
    this.linkageRefresherProvider = linkageRefresherProvider;
    this.deviceAuthorizationHelperProvider = deviceAuthorizationHelperProvider;
    this.authorizationInTrackHelperProvider = authorizationInTrackHelperProvider;
    this.experimentsOverridesProvider = experimentsOverridesProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  /**
   * Overrides the raw Factory's get, which is why the return type is Object.
   */
  @Override
  public Object get() {
    // Calls each provider's get() once, left to right, and passes the values on in that order. If
    // any provider throws, construction stops and no helper is returned.
    return new InternalProviderHelper(preferenceStorageProvider.get(), accountsRetrieverProvider.get(), accountsUpdaterProvider.get(), clientChooserProvider.get(), propertiesProvider.get(), loginControllerProvider.get(), autoLoginControllerProvider.get(), eventReporterProvider.get(), tokenProviderProvider.get(), tokensDropperProvider.get(), notificationHelperProvider.get(), pushSubscriptionSchedulerProvider.get(), linkageCandidateFinderProvider.get(), linkagePerformerProvider.get(), debugInfoUtilProvider.get(), accountRemoverProvider.get(), personProfileHelperProvider.get(), linkageRefresherProvider.get(), deviceAuthorizationHelperProvider.get(), authorizationInTrackHelperProvider.get(), experimentsOverridesProvider.get(), pushHelperProvider.get());
  }
}
