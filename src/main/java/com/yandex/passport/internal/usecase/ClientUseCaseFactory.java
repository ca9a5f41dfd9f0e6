/*
 * Builds a SocialRegistrationStartUseCase from eight providers, among them two other use cases and
 * two backend request objects. The constructor stores each provider in the field of the same name.
 * get() then reads all eight in one pass and hands them to the use case in a fixed order.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.ui.ErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientUseCaseFactory implements Factory {
    public final Provider<CoroutineDispatchers> coroutineProvider;
    public final Provider<GetSuggestedLanguageUseCase> getSuggestedLanguageUseCaseProvider;
    public final Provider<CountrySuggestionUseCase> countrySuggestionUseCaseProvider;
    public final Provider<AppContextHelper> appContextHelperProvider;
    public final Provider<LoginSuggestionsRequest> loginSuggestionsRequestProvider;
    public final Provider<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider;
    /**
     * uiProvider supplies the ErrorMapper, which get() passes third to the use case.
     */
    public final Provider<ErrorMapper> uiProvider;
    public final Provider<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider;

    /**
     * Parameter order differs from the field declaration order but matches the argument order in
     * get(). Every parameter has a distinct Provider type, so swapping two of them fails to
     * compile instead of wiring the wrong object.
     */
    public ClientUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider, Provider<ErrorMapper> uiProvider, Provider<AppContextHelper> appContextHelperProvider, Provider<GetSuggestedLanguageUseCase> getSuggestedLanguageUseCaseProvider, Provider<CountrySuggestionUseCase> countrySuggestionUseCaseProvider, Provider<LoginSuggestionsRequest> loginSuggestionsRequestProvider, Provider<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider) {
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
        // All eight provider get() calls run before the constructor. If any provider throws, no
        // use case is created and the exception propagates from this get().
        return new SocialRegistrationStartUseCase(this.coroutineProvider.get(), this.apiEnvironmentRegistryProvider.get(), this.uiProvider.get(), this.appContextHelperProvider.get(), this.getSuggestedLanguageUseCaseProvider.get(), this.countrySuggestionUseCaseProvider.get(), this.loginSuggestionsRequestProvider.get(), this.socialRegistrationStartRequestProvider.get());
    }
}
