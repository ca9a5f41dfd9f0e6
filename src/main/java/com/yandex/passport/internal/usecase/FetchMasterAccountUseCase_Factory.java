/*
 * Supplies FetchMasterAccountUseCase instances from seven providers: dispatchers, a user-info use
 * case, an event reporter, a feature switch, database access, the UI language and the accounts
 * updater. get() resolves all seven at call time and passes them on in the constructor's order. A
 * change to that constructor therefore needs the fields, this constructor and the call in get()
 * changed together.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new FetchMasterAccountUseCase from what its providers hold at that moment.
 */
public final class FetchMasterAccountUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * Gives a use case, so building one FetchMasterAccountUseCase also builds or fetches a
   * GetAllUserInfoUseCase.
   */
  public final Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;
  public final Provider<EventReporter2> eventReporterProvider;
  public final Provider<MegaUserInfoFeature> megaUserInfoFeatureProvider;
  public final Provider<DatabaseHelper> databaseHelperProvider;
  /**
   * Unlike the other fields, this one is named after its type alone. It still holds a Provider of
   * UiLanguageProvider, not the language provider itself.
   */
  public final Provider<UiLanguageProvider> uiLanguageProvider;
  public final Provider<AccountsUpdater> accountsUpdaterProvider;

  public FetchMasterAccountUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider, Provider<EventReporter2> eventReporterProvider, Provider<MegaUserInfoFeature> megaUserInfoFeatureProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<UiLanguageProvider> uiLanguageProvider, Provider<AccountsUpdater> accountsUpdaterProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.getAllUserInfoUseCaseProvider = getAllUserInfoUseCaseProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.megaUserInfoFeatureProvider = megaUserInfoFeatureProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.uiLanguageProvider = uiLanguageProvider;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
  }

  @Override
  public Object get() {
    // Seven get() calls run left to right, one per field, and the result is typed Object.
    return new FetchMasterAccountUseCase(coroutineDispatchersProvider.get(), getAllUserInfoUseCaseProvider.get(), eventReporterProvider.get(), megaUserInfoFeatureProvider.get(), databaseHelperProvider.get(), uiLanguageProvider.get(), accountsUpdaterProvider.get());
  }
}
