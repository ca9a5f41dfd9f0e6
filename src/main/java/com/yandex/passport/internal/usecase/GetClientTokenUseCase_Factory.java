/*
 * Supplies GetClientTokenUseCase instances from eleven providers covering dispatchers, properties,
 * token and account storage, account updates, event reporting, the token request, URL dispatch,
 * push subscriptions and flags. None of them is resolved at construction. get() calls each one and
 * passes the values in the constructor's parameter order, so that order must stay in step with the
 * use case's constructor.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.dao.ClientTokenDao;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetClientTokenUseCase from what its providers hold at that moment.
 */
public final class GetClientTokenUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<PassportProperties> propertiesProvider;
  public final Provider<ClientTokenDao> clientTokenDaoProvider;
  /**
   * Holds an AccountDatabaseHelper, a different type from the DatabaseHelper in
   * databaseHelperProvider. Both are passed, the legacy one fourth and the other ninth.
   */
  public final Provider<AccountDatabaseHelper> legacyDatabaseHelperProvider;
  public final Provider<AccountsUpdater> accountsUpdaterProvider;
  public final Provider<EventReporter2> eventReporterProvider;
  public final Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider;
  public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
  public final Provider<DatabaseHelper> databaseHelperProvider;
  public final Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider;
  /**
   * Named for a repository but typed FlagResolverChain, the chain whose resolve() gives a boolean
   * flag's value, as FlagResolverChain.isEnabled shows.
   */
  public final Provider<FlagResolverChain> flagRepositoryProvider;

  public GetClientTokenUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<PassportProperties> propertiesProvider, Provider<ClientTokenDao> clientTokenDaoProvider, Provider<AccountDatabaseHelper> legacyDatabaseHelperProvider, Provider<AccountsUpdater> accountsUpdaterProvider, Provider<EventReporter2> eventReporterProvider, Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider, Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider, Provider<FlagResolverChain> flagRepositoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.propertiesProvider = propertiesProvider;
    this.clientTokenDaoProvider = clientTokenDaoProvider;
    this.legacyDatabaseHelperProvider = legacyDatabaseHelperProvider;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.getClientTokenByMasterTokenRequestProvider = getClientTokenByMasterTokenRequestProvider;
    this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.pushSubscriptionSchedulerProvider = pushSubscriptionSchedulerProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public Object get() {
    // Eleven provider reads in parameter order. The last, the flag chain, lands in the
    // constructor's final slot, and the caller casts the Object result.
    return new GetClientTokenUseCase(coroutineDispatchersProvider.get(), propertiesProvider.get(), clientTokenDaoProvider.get(), legacyDatabaseHelperProvider.get(), accountsUpdaterProvider.get(), eventReporterProvider.get(), getClientTokenByMasterTokenRequestProvider.get(), baseUrlDispatcherProvider.get(), databaseHelperProvider.get(), pushSubscriptionSchedulerProvider.get(), flagRepositoryProvider.get());
  }
}
