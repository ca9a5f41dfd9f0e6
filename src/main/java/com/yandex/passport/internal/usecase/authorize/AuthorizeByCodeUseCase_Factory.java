/*
 * Dagger factory for AuthorizeByCodeUseCase. It keeps four providers and, only when get() runs,
 * reads each once and hands the results to the use case's constructor in declaration order.
 * Construction itself only stores references, so a provider that would fail does so at get(), not
 * here.
 */
package com.yandex.passport.internal.usecase.authorize;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeRequest;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthorizeByCodeUseCase from what its providers hold at that moment.
 */
public final class AuthorizeByCodeUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<FetchAndSaveMasterAccountUseCase> fetchMasterAccountUseCaseProvider;
  public final Provider<GetMasterTokenByCodeRequest> getMasterTokenByCodeRequestProvider;
  /**
   * Field and type names differ: this yields a CredentialsProvider, which is passed fourth.
   */
  public final Provider<CredentialsProvider> masterCredentialsProviderProvider;

  public AuthorizeByCodeUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<FetchAndSaveMasterAccountUseCase> fetchMasterAccountUseCaseProvider, Provider<GetMasterTokenByCodeRequest> getMasterTokenByCodeRequestProvider, Provider<CredentialsProvider> masterCredentialsProviderProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.fetchMasterAccountUseCaseProvider = fetchMasterAccountUseCaseProvider;
    this.getMasterTokenByCodeRequestProvider = getMasterTokenByCodeRequestProvider;
    this.masterCredentialsProviderProvider = masterCredentialsProviderProvider;
  }

  @Override
  public Object get() {
    // Argument order must track the constructor; a provider exception leaves get() before any use
    // case exists.
    return new AuthorizeByCodeUseCase(coroutineDispatchersProvider.get(), fetchMasterAccountUseCaseProvider.get(), getMasterTokenByCodeRequestProvider.get(), masterCredentialsProviderProvider.get());
  }
}
