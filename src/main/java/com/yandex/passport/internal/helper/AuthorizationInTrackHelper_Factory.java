/*
 * Dagger factory for AuthorizationInTrackHelper, which finds a stored account by uid and asks that
 * account's backend to accept sign-in within a track.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthorizationInTrackHelper from what its providers hold at that moment.
 */
public final class AuthorizationInTrackHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;
  /**
   * The registry maps the account's environment to the backend that receives the track id.
   */
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  /**
   * The retriever supplies the stored accounts that a uid is looked up in; an unknown uid makes
   * the helper throw UidNotFoundException.
   */
  public final Provider<AccountsRetriever> accountsRetrieverProvider;

  public AuthorizationInTrackHelper_Factory(Provider<Context> contextProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountsRetriever> accountsRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.clientChooserProvider = clientChooserProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
  }

  @Override
  public Object get() {
    return new AuthorizationInTrackHelper(contextProvider.get(), clientChooserProvider.get(), accountsRetrieverProvider.get());
  }
}
