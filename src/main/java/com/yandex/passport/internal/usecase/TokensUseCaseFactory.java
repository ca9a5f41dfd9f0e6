/*
 * Builds a LogoutUseCase from providers for dispatchers, an AuthUseCases, a UiLanguageProvider, a
 * BaseUrlDispatcher and a TokensDropper. AuthUseCases is the type that BackendUseCaseFactory in
 * this package builds. Producing a LogoutUseCase therefore also takes whatever that provider
 * returns at the moment get() runs.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.core.tokens.TokensDropper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokensUseCaseFactory implements Factory {
    public final Provider<BaseUrlDispatcher> networkProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;
    public final Provider<TokensDropper> tokensProvider;
    public final Provider<AuthUseCases> authUseCasesProvider;
    public final Provider<UiLanguageProvider> langProvider;

    public TokensUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<AuthUseCases> authUseCasesProvider, Provider<UiLanguageProvider> langProvider, Provider<BaseUrlDispatcher> networkProvider, Provider<TokensDropper> tokensProvider) {
        this.coroutineProvider = coroutineProvider;
        this.authUseCasesProvider = authUseCasesProvider;
        this.langProvider = langProvider;
        this.networkProvider = networkProvider;
        this.tokensProvider = tokensProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so if an earlier provider throws, later ones
        // such as tokensProvider are never called.
        return new LogoutUseCase(this.coroutineProvider.get(), this.authUseCasesProvider.get(), this.langProvider.get(), this.networkProvider.get(), this.tokensProvider.get());
    }
}
