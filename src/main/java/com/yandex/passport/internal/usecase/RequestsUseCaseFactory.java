/*
 * Builds a ChallengeUseCase from six providers: dispatchers, a GetChallengeRequest, a
 * BaseUrlDispatcher, two use cases (FindMasterAccountUseCase and GetClientTokenUseCase) and an
 * ApplicationDetailsProvider. Storing providers instead of instances defers every lookup to get().
 * get() resolves all six in argument order and builds one new use case per call.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestsUseCaseFactory implements Factory {
    public final Provider<ApplicationDetailsProvider> commonProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;
    public final Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;
    /**
     * FindMasterAccountUseCase is the type that AccountLookupFactory in this package builds.
     */
    public final Provider<FindMasterAccountUseCase> findMasterAccountUseCaseProvider;
    public final Provider<GetChallengeRequest> getChallengeRequestProvider;
    public final Provider<BaseUrlDispatcher> networkProvider;

    /**
     * The constructor takes the providers in the same order that get() passes their values on,
     * which differs from the field declaration order. The distinct Provider types make a swapped
     * argument a compile error.
     */
    public RequestsUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<GetChallengeRequest> getChallengeRequestProvider, Provider<BaseUrlDispatcher> networkProvider, Provider<FindMasterAccountUseCase> findMasterAccountUseCaseProvider, Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider, Provider<ApplicationDetailsProvider> commonProvider) {
        this.coroutineProvider = coroutineProvider;
        this.getChallengeRequestProvider = getChallengeRequestProvider;
        this.networkProvider = networkProvider;
        this.findMasterAccountUseCaseProvider = findMasterAccountUseCaseProvider;
        this.getClientTokenUseCaseProvider = getClientTokenUseCaseProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public Object get() {
        return new ChallengeUseCase(this.coroutineProvider.get(), this.getChallengeRequestProvider.get(), this.networkProvider.get(), this.findMasterAccountUseCaseProvider.get(), this.getClientTokenUseCaseProvider.get(), this.commonProvider.get());
    }
}
