package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;

/**
 * Builds a new UserMenuUrlUseCase.UserMenuUrlPolicy on each get(). The constructor only stores the
 * dependency sources and resolves nothing.
 */
public final class ProviderFactory implements n.b.d {
    public final p.a.a<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;

    public ProviderFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<UserMenuUrlUseCase> userMenuUrlUseCaseProvider) {
        this.coroutineProvider = coroutineProvider;
        this.userMenuUrlUseCaseProvider = userMenuUrlUseCaseProvider;
    }

    @Override
    public Object get() {
        return new UserMenuUrlUseCase.UserMenuUrlPolicy(this.coroutineProvider.get(), this.userMenuUrlUseCaseProvider.get());
    }
}
