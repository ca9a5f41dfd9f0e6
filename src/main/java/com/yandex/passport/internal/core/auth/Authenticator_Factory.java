/*
 * Builds Authenticator instances from five providers, which are kept as passed in and read only in
 * get(), in the order of the Authenticator constructor's parameters. get() returns Object because
 * Factory is implemented without a type argument, so callers cast the result.
 */
package com.yandex.passport.internal.core.auth;

import android.content.Context;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.core.tokens.TokenRevoker;
import com.yandex.passport.internal.database.DatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new Authenticator from what its providers hold at that moment.
 */
public final class Authenticator_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<TokenRevoker> tokenRevokerProvider;
  public final Provider<DatabaseHelper> databaseHelperProvider;
  public final Provider<TokenProvider> tokenProviderProvider;

  public Authenticator_Factory(Provider<Context> contextProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<TokenRevoker> tokenRevokerProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<TokenProvider> tokenProviderProvider) {
    this.contextProvider = contextProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.tokenRevokerProvider = tokenRevokerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public Object get() {
    // Every provider is asked again on each call, so an unscoped provider yields new collaborators
    // for each Authenticator built.
    return new Authenticator(contextProvider.get(), accountsRetrieverProvider.get(), tokenRevokerProvider.get(), databaseHelperProvider.get(), tokenProviderProvider.get());
  }
}
