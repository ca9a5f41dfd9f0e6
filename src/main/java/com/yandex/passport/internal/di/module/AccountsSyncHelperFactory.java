package com.yandex.passport.internal.di.module;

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

/**
 * Builds a ModernAccountRefresher. Each get() asks all eleven providers again and returns a new
 * instance.
 */
public final class AccountsSyncHelperFactory implements n.b.d {
  public final DiModuleBase applicationModule;

  public final p.a.a<AccountsUpdater> accountsUpdaterProvider;

  public final p.a.a<Clock> clockProvider;

  public final p.a.a<CoroutineDispatchers> coroutineDispatchersProvider;

  public final p.a.a<GetUpgradeStatusUseCase> upgradeStatusProvider;

  public final p.a.a<GetUserInfoRequest> getUserInfoUseCaseProvider;

  public final p.a.a<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider;

  public final p.a.a<SyncReporter> syncReporterProvider;

  public final p.a.a<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;

  public final p.a.a<MegaUserInfoFeature> megaUserInfoFeatureProvider;

  public final p.a.a<DatabaseHelper> databaseHelperProvider;

  public final p.a.a<UiLanguageProvider> uiLanguageProvider;

  public AccountsSyncHelperFactory(
      DiModuleBase applicationModule,
      p.a.a<AccountsUpdater> accountsUpdaterProvider,
      p.a.a<Clock> clockProvider,
      p.a.a<CoroutineDispatchers> coroutineDispatchersProvider,
      p.a.a<GetUpgradeStatusUseCase> upgradeStatusProvider,
      p.a.a<GetUserInfoRequest> getUserInfoUseCaseProvider,
      p.a.a<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider,
      p.a.a<SyncReporter> syncReporterProvider,
      p.a.a<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider,
      p.a.a<MegaUserInfoFeature> megaUserInfoFeatureProvider,
      p.a.a<DatabaseHelper> databaseHelperProvider,
      p.a.a<UiLanguageProvider> uiLanguageProvider) {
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
    // All providers are read before construction. If any get() throws, no refresher is built.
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
    UiLanguageProvider languageProvider = uiLanguageProvider.get();
    // Argument order follows the ModernAccountRefresher constructor, not the field order:
    // dispatchers first, then the value from c.e.a.c.l.a.h, then the updater and clock. The last
    // argument is always null here.
    return new ModernAccountRefresher(coroutineDispatchers, c.e.a.c.l.a.h(24, 0, 0, 0, 14), accountsUpdater, clock,
        getUserInfoUseCase, getUpgradeStatusUseCase, updateChildrenInfoUseCase, syncReporter, getAllUserInfoUseCase,
        megaUserInfoFeature, databaseHelper, languageProvider, null);
  }
}
