package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.ui.ErrorMapper;

/**
 * Builds a SocialRegistrationStartUseCase from eight dependencies. Two of them are other use
 * cases: GetSuggestedLanguageUseCase and CountrySuggestionUseCase.
 */
public final class ClientUseCaseFactory implements n.b.d {
    public final p.a.a<CoroutineDispatchers> coroutineProvider;
    public final p.a.a<GetSuggestedLanguageUseCase> getSuggestedLanguageUseCaseProvider;
    public final p.a.a<CountrySuggestionUseCase> countrySuggestionUseCaseProvider;
    public final p.a.a<AppContextHelper> appContextHelperProvider;
    public final p.a.a<LoginSuggestionsRequest> loginSuggestionsRequestProvider;
    public final p.a.a<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider;
    public final p.a.a<ErrorMapper> uiProvider;
    public final p.a.a<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider;

    /**
     * All eight parameters have distinct generic types, so swapping two fails to compile. The
     * order still mirrors the SocialRegistrationStartUseCase constructor in get().
     */
    public ClientUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider, p.a.a<ErrorMapper> uiProvider, p.a.a<AppContextHelper> appContextHelperProvider, p.a.a<GetSuggestedLanguageUseCase> getSuggestedLanguageUseCaseProvider, p.a.a<CountrySuggestionUseCase> countrySuggestionUseCaseProvider, p.a.a<LoginSuggestionsRequest> loginSuggestionsRequestProvider, p.a.a<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider) {
        this.coroutineProvider = coroutineProvider;
        this.apiEnvironmentRegistryProvider = apiEnvironmentRegistryProvider;
        this.uiProvider = uiProvider;
        this.appContextHelperProvider = appContextHelperProvider;
        this.getSuggestedLanguageUseCaseProvider = getSuggestedLanguageUseCaseProvider;
        this.countrySuggestionUseCaseProvider = countrySuggestionUseCaseProvider;
        this.loginSuggestionsRequestProvider = loginSuggestionsRequestProvider;
        this.socialRegistrationStartRequestProvider = socialRegistrationStartRequestProvider;
    }

    @Override
    public Object get() {
        // All eight dependencies are resolved here rather than in the constructor, and each call
        // yields a new instance.
        return new SocialRegistrationStartUseCase(this.coroutineProvider.get(), this.apiEnvironmentRegistryProvider.get(), this.uiProvider.get(), this.appContextHelperProvider.get(), this.getSuggestedLanguageUseCaseProvider.get(), this.countrySuggestionUseCaseProvider.get(), this.loginSuggestionsRequestProvider.get(), this.socialRegistrationStartRequestProvider.get());
    }
}
