/*
 * Dagger factory for AuthByCookieUseCase that waits until get() to read its three providers. It
 * then passes the dispatchers, the fetch-and-save account use case and the cookie token request to
 * the constructor in that order.
 */
package com.yandex.passport.internal.usecase.authorize;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthByCookieUseCase from what its providers hold at that moment.
 */
public final class AuthByCookieUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * Holds a FetchAndSaveMasterAccountUseCase even though the field is named for fetching only; it
   * is the second constructor argument.
   */
  public final Provider<FetchAndSaveMasterAccountUseCase> fetchMasterAccountUseCaseProvider;
  public final Provider<GetMasterTokenByCookieRequest> getMasterTokenByCookieRequestProvider;

  public AuthByCookieUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<FetchAndSaveMasterAccountUseCase> fetchMasterAccountUseCaseProvider, Provider<GetMasterTokenByCookieRequest> getMasterTokenByCookieRequestProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.fetchMasterAccountUseCaseProvider = fetchMasterAccountUseCaseProvider;
    this.getMasterTokenByCookieRequestProvider = getMasterTokenByCookieRequestProvider;
  }

  @Override
  public Object get() {
    // Each call reads every provider once; if one throws, get() throws and builds nothing.
    return new AuthByCookieUseCase(coroutineDispatchersProvider.get(), fetchMasterAccountUseCaseProvider.get(), getMasterTokenByCookieRequestProvider.get());
  }
}
