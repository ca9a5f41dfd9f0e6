package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;

/**
 * Builds a ChallengeUseCase from six dependencies. Its FindMasterAccountUseCase argument is the
 * type AccountLookupFactory constructs.
 */
public final class RequestsUseCaseFactory implements n.b.d {
    public final p.a.a<ApplicationDetailsProvider> commonProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;
    public final p.a.a<GetClientTokenUseCase> getClientTokenUseCaseProvider;
    public final p.a.a<FindMasterAccountUseCase> findMasterAccountUseCaseProvider;
    public final p.a.a<GetChallengeRequest> getChallengeRequestProvider;
    public final p.a.a<BaseUrlDispatcher> networkProvider;

    /**
     * The parameter order mirrors the ChallengeUseCase constructor in get(), while the fields are
     * declared in a different order. A new dependency needs adding to both.
     */
    public RequestsUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<GetChallengeRequest> getChallengeRequestProvider, p.a.a<BaseUrlDispatcher> networkProvider, p.a.a<FindMasterAccountUseCase> findMasterAccountUseCaseProvider, p.a.a<GetClientTokenUseCase> getClientTokenUseCaseProvider, p.a.a<ApplicationDetailsProvider> commonProvider) {
        this.coroutineProvider = coroutineProvider;
        this.getChallengeRequestProvider = getChallengeRequestProvider;
        this.networkProvider = networkProvider;
        this.findMasterAccountUseCaseProvider = findMasterAccountUseCaseProvider;
        this.getClientTokenUseCaseProvider = getClientTokenUseCaseProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public Object get() {
        // Every call resolves all six dependencies and returns a new instance. A null from any of
        // them is passed through unchecked.
        return new ChallengeUseCase(this.coroutineProvider.get(), this.getChallengeRequestProvider.get(), this.networkProvider.get(), this.findMasterAccountUseCaseProvider.get(), this.getClientTokenUseCaseProvider.get(), this.commonProvider.get());
    }
}
