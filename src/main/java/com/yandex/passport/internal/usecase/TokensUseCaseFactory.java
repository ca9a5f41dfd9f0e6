package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.core.tokens.TokensDropper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;

/**
 * Builds a new LogoutUseCase on each get(). Its AuthUseCases argument is the type
 * BackendUseCaseFactory constructs.
 */
public final class TokensUseCaseFactory implements n.b.d {
    public final p.a.a<BaseUrlDispatcher> networkProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;
    public final p.a.a<TokensDropper> tokensProvider;
    public final p.a.a<AuthUseCases> authUseCasesProvider;
    public final p.a.a<UiLanguageProvider> langProvider;

    /**
     * The parameter order matches the LogoutUseCase argument order in get(). The field
     * declarations are ordered differently.
     */
    public TokensUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<AuthUseCases> authUseCasesProvider, p.a.a<UiLanguageProvider> langProvider, p.a.a<BaseUrlDispatcher> networkProvider, p.a.a<TokensDropper> tokensProvider) {
        this.coroutineProvider = coroutineProvider;
        this.authUseCasesProvider = authUseCasesProvider;
        this.langProvider = langProvider;
        this.networkProvider = networkProvider;
        this.tokensProvider = tokensProvider;
    }

    @Override
    public Object get() {
        // Dependencies are pulled only here, never in the constructor.
        return new LogoutUseCase(this.coroutineProvider.get(), this.authUseCasesProvider.get(), this.langProvider.get(), this.networkProvider.get(), this.tokensProvider.get());
    }
}
