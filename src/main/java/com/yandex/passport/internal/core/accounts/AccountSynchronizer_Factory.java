/*
 * Lets the dependency graph create AccountSynchronizer objects, handing its constructor one value
 * from each of eight providers. The synchronizer built here looks up an account through the
 * AccountsRetriever and refreshes it with the ModernAccountRefresher when it is an AuthAccount. It
 * reports both outcomes through the SyncReporter, so those three providers decide what
 * synchronize() does.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AccountSynchronizer from what its providers hold at that moment.
 */
public final class AccountSynchronizer_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<AndroidAccountManagerHelper> accountManagerHelperProvider;
  public final Provider<ModernAccountRefresher> modernAccountRefresherProvider;
  /**
   * The wildcard lets a provider of any AccountWithClient subtype be passed in. Its value still
   * fills the constructor's AccountWithClient parameter.
   */
  public final Provider<? extends AccountWithClient> legacyAccountUpgraderProvider;
  public final Provider<AccountsSynchronizer> corruptedAccountRepairerProvider;
  public final Provider<LinkageRefresher> linkageRefresherProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<SyncReporter> syncReporterProvider;

  /**
   * Every provider is stored as given, with no null check, so a null one fails only when get()
   * calls it.
   */
  public AccountSynchronizer_Factory(Provider<Context> contextProvider, Provider<AndroidAccountManagerHelper> accountManagerHelperProvider, Provider<ModernAccountRefresher> modernAccountRefresherProvider, Provider<? extends AccountWithClient> legacyAccountUpgraderProvider, Provider<AccountsSynchronizer> corruptedAccountRepairerProvider, Provider<LinkageRefresher> linkageRefresherProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<SyncReporter> syncReporterProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerHelperProvider = accountManagerHelperProvider;
    this.modernAccountRefresherProvider = modernAccountRefresherProvider;
    this.legacyAccountUpgraderProvider = legacyAccountUpgraderProvider;
    this.corruptedAccountRepairerProvider = corruptedAccountRepairerProvider;
    this.linkageRefresherProvider = linkageRefresherProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.syncReporterProvider = syncReporterProvider;
  }

  @Override
  public Object get() {
    // The eight arguments follow the AccountSynchronizer constructor's parameter order exactly.
    // Java evaluates them left to right, so each get() asks the providers in that order, once
    // each.
    return new AccountSynchronizer(contextProvider.get(), accountManagerHelperProvider.get(), modernAccountRefresherProvider.get(), legacyAccountUpgraderProvider.get(), corruptedAccountRepairerProvider.get(), linkageRefresherProvider.get(), accountsRetrieverProvider.get(), syncReporterProvider.get());
  }
}
