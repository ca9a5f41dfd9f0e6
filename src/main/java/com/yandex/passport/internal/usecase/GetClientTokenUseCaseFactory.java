/*
 * Wires the dependencies of GetClientTokenUseCase for dependency injection. The constructor stores
 * eleven providers, and each get() call resolves all eleven and passes them to a freshly
 * constructed use case. These cover coroutine dispatchers, library properties, a client token DAO,
 * two database helpers, an accounts updater, an event reporter, a master-token-to-client-token
 * request, a base URL dispatcher, push subscription scheduling and flag resolution. The factory
 * itself keeps no result or state beyond these providers.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.dao.ClientTokenDao;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetClientTokenUseCaseFactory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<PassportProperties> propertiesProvider;

  public final Provider<EventReporter2> analyticsProvider;

  /**
   * ClientTokenDao is a separate dependency from the two database helpers stored below, and get()
   * passes all three to the use case.
   */
  public final Provider<ClientTokenDao> daoProvider;

  public final Provider<DatabaseHelper> databaseProvider;

  public final Provider<BaseUrlDispatcher> backendProvider;

  public final Provider<AccountsUpdater> accountsProvider;

  public final Provider<AccountDatabaseHelper> accountDatabaseProvider;

  public final Provider<PushSubscriptionScheduler> pushProvider;

  public final Provider<FlagResolverChain> flagsProvider;

  public final Provider<GetClientTokenByMasterTokenRequest> requestsProvider;

  /**
   * The parameter order differs from the field declaration order. Callers must match this
   * signature, and get() passes values in the order the use case constructor expects.
   */
  public GetClientTokenUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<PassportProperties> propertiesProvider, Provider<ClientTokenDao> daoProvider,
      Provider<AccountDatabaseHelper> accountDatabaseProvider,
      Provider<AccountsUpdater> accountsProvider, Provider<EventReporter2> analyticsProvider,
      Provider<GetClientTokenByMasterTokenRequest> requestsProvider,
      Provider<BaseUrlDispatcher> backendProvider, Provider<DatabaseHelper> databaseProvider,
      Provider<PushSubscriptionScheduler> pushProvider, Provider<FlagResolverChain> flagsProvider) {
    this.coroutineProvider = coroutineProvider;
    this.propertiesProvider = propertiesProvider;
    this.analyticsProvider = analyticsProvider;
    this.daoProvider = daoProvider;
    this.databaseProvider = databaseProvider;
    this.backendProvider = backendProvider;
    this.accountsProvider = accountsProvider;
    this.accountDatabaseProvider = accountDatabaseProvider;
    this.pushProvider = pushProvider;
    this.flagsProvider = flagsProvider;
    this.requestsProvider = requestsProvider;
  }

  @Override
  public Object get() {
    // Every argument has a distinct type, so the compiler rejects any reordering that breaks the
    // GetClientTokenUseCase constructor. Adding a dependency needs a new field, a new constructor
    // parameter and a matching slot in this call.
    return new GetClientTokenUseCase(coroutineProvider.get(), propertiesProvider.get(), daoProvider.get(), accountDatabaseProvider.get(), accountsProvider.get(), analyticsProvider.get(), requestsProvider.get(), backendProvider.get(), databaseProvider.get(), pushProvider.get(), flagsProvider.get());
  }
}
