/*
 * A Dagger factory that builds a ChallengeUseCase from six providers, one for each constructor
 * argument, passing their values positionally in field order.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ChallengeUseCase from what its providers hold at that moment.
 */
public final class ChallengeUseCase_Factory implements Factory {
  /**
   * Every field holds a provider rather than a value, so each get() resolves all six again, and
   * scoping is left to the providers.
   */
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<GetChallengeRequest> getChallengeRequestProvider;
  public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
  public final Provider<FindMasterAccountUseCase> findMasterAccountUseCaseProvider;
  public final Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;
  /**
   * Supplies the app id and app version that the use case sends with each challenge request.
   */
  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  /**
   * The constructor only stores the providers, so creating the factory resolves nothing.
   */
  public ChallengeUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<GetChallengeRequest> getChallengeRequestProvider, Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, Provider<FindMasterAccountUseCase> findMasterAccountUseCaseProvider, Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider, Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.getChallengeRequestProvider = getChallengeRequestProvider;
    this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
    this.findMasterAccountUseCaseProvider = findMasterAccountUseCaseProvider;
    this.getClientTokenUseCaseProvider = getClientTokenUseCaseProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
  }

  @Override
  public Object get() {
    // The argument order must match ChallengeUseCase's internal constructor: dispatchers, request,
    // URL dispatcher, account finder, client token use case, application details. Changing the
    // constructor requires the same change here.
    return new ChallengeUseCase(coroutineDispatchersProvider.get(), getChallengeRequestProvider.get(), baseUrlDispatcherProvider.get(), findMasterAccountUseCaseProvider.get(), getClientTokenUseCaseProvider.get(), applicationDetailsProviderProvider.get());
  }
}
