/*
 * Dagger factory that builds a BindPhoneHelper from six injected providers. Each get() call pulls
 * a value from every provider and passes them to the helper constructor by position. Whether
 * helpers share a dependency therefore depends on how each provider is scoped, not on this class.
 */
package com.yandex.passport.internal.ui.bind_phone;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.usecase.CountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneViewModelFactory implements Factory<BindPhoneHelper> {
    /**
     * get() passes these providers in declaration order, so that order must match the
     * BindPhoneHelper constructor's parameter order. What each one supplies is fixed by its
     * generic type.
     */
    public final Provider<ApiEnvironmentRegistry> networkClient;
    public final Provider<AccountsRetriever> accounts;
    public final Provider<AccountsUpdater> accountsStore;
    public final Provider<GetSuggestedLanguageUseCase> loginUseCase;
    public final Provider<CountrySuggestionUseCase> bindPhoneUseCase;
    public final Provider<CoroutineDispatchers> coroutineConfig;

    public BindPhoneViewModelFactory(Provider<ApiEnvironmentRegistry> networkClient, Provider<AccountsRetriever> accounts, Provider<AccountsUpdater> accountsStore, Provider<GetSuggestedLanguageUseCase> loginUseCase, Provider<CountrySuggestionUseCase> bindPhoneUseCase, Provider<CoroutineDispatchers> coroutineConfig) {
        this.networkClient = networkClient;
        this.accounts = accounts;
        this.accountsStore = accountsStore;
        this.loginUseCase = loginUseCase;
        this.bindPhoneUseCase = bindPhoneUseCase;
        this.coroutineConfig = coroutineConfig;
    }

    @Override
    public BindPhoneHelper get() {
        // A new helper is built on every call and nothing is cached here. A provider that throws
        // stops construction before the later providers are asked.
        return new BindPhoneHelper(this.networkClient.get(), this.accounts.get(), this.accountsStore.get(), this.loginUseCase.get(), this.bindPhoneUseCase.get(), this.coroutineConfig.get());
    }
}
