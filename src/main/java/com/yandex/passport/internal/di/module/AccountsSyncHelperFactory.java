/*
 * Dagger factory that builds a ModernAccountRefresher. On each get it pulls one instance from
 * every injected provider and passes them to the constructor together with a fixed Duration built
 * from the parts 24, 0, 0, 0. The factory keeps no cached result, so every get call constructs a
 * fresh refresher. Any scoping or caching depends on how this factory is wrapped elsewhere.
 */
package com.yandex.passport.internal.di.module;

import app.time.Duration;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.ModernAccountRefresher;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsSyncHelperFactory implements Factory {
  public final DiModuleBase applicationModule;

  /**
   * Each dependency is held as a Provider rather than an instance, so it is resolved only when get
   * runs and can differ between calls.
   */
  public final Provider<AccountsUpdater> accountsUpdaterProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public final Provider<GetUpgradeStatusUseCase> upgradeStatusProvider;

  /**
   * The field name says use case, but the provider supplies a GetUserInfoRequest; the value is
   * passed to the refresher as is.
   */
  public final Provider<GetUserInfoRequest> getUserInfoUseCaseProvider;

  public final Provider<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider;

  public final Provider<SyncReporter> syncReporterProvider;

  public final Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;

  public final Provider<MegaUserInfoFeature> megaUserInfoFeatureProvider;

  public final Provider<DatabaseHelper> databaseHelperProvider;

  public final Provider<UiLanguageProvider> uiLanguageProvider;

  public AccountsSyncHelperFactory(
      DiModuleBase applicationModule,
      Provider<AccountsUpdater> accountsUpdaterProvider,
      Provider<Clock> clockProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<GetUpgradeStatusUseCase> upgradeStatusProvider,
      Provider<GetUserInfoRequest> getUserInfoUseCaseProvider,
      Provider<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider,
      Provider<SyncReporter> syncReporterProvider,
      Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider,
      Provider<MegaUserInfoFeature> megaUserInfoFeatureProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<UiLanguageProvider> uiLanguageProvider) {
    this.applicationModule = applicationModule;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.clockProvider = clockProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.upgradeStatusProvider = upgradeStatusProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.updateChildrenInfoUseCaseProvider = updateChildrenInfoUseCaseProvider;
    this.syncReporterProvider = syncReporterProvider;
    this.getAllUserInfoUseCaseProvider = getAllUserInfoUseCaseProvider;
    this.megaUserInfoFeatureProvider = megaUserInfoFeatureProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.uiLanguageProvider = uiLanguageProvider;
  }

  @Override
  public Object get() {
    // All providers are queried before the constructor runs, so a dependency that fails to resolve
    // throws here and no refresher is created.
    AccountsUpdater accountsUpdater = accountsUpdaterProvider.get();
    Clock clock = clockProvider.get();
    CoroutineDispatchers coroutineDispatchers = coroutineDispatchersProvider.get();
    GetUpgradeStatusUseCase getUpgradeStatusUseCase = upgradeStatusProvider.get();
    GetUserInfoRequest getUserInfoUseCase = getUserInfoUseCaseProvider.get();
    UpdateChildrenInfoUseCase updateChildrenInfoUseCase = updateChildrenInfoUseCaseProvider.get();
    SyncReporter syncReporter = syncReporterProvider.get();
    GetAllUserInfoUseCase getAllUserInfoUseCase = getAllUserInfoUseCaseProvider.get();
    MegaUserInfoFeature megaUserInfoFeature = megaUserInfoFeatureProvider.get();
    DatabaseHelper databaseHelper = databaseHelperProvider.get();
    // The field uiLanguageProvider is a Provider whose get yields the UiLanguageProvider itself;
    // that inner object is what the refresher receives.
    UiLanguageProvider languageProvider = uiLanguageProvider.get();
    // Argument order follows the ModernAccountRefresher constructor, not the field order:
    // dispatchers first, then the 24-hour period in milliseconds, then the updater and clock.
    return new ModernAccountRefresher(coroutineDispatchers, Duration.Companion.ofIntParts(24, 0, 0, 0), accountsUpdater, clock,
        getUserInfoUseCase, getUpgradeStatusUseCase, updateChildrenInfoUseCase, syncReporter, getAllUserInfoUseCase,
        megaUserInfoFeature, databaseHelper, languageProvider);
  }
}
