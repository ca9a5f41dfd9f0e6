/*
 * Builds a UserMenuUrlUseCase.UserMenuUrlPolicy, a nested type, from a dispatcher provider and a
 * provider of the enclosing UserMenuUrlUseCase. On each get() call the outer use case is fetched
 * from its provider and passed second, after the dispatchers.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    public final Provider<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;

    public ProviderFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<UserMenuUrlUseCase> userMenuUrlUseCaseProvider) {
        this.coroutineProvider = coroutineProvider;
        this.userMenuUrlUseCaseProvider = userMenuUrlUseCaseProvider;
    }

    @Override
    public Object get() {
        return new UserMenuUrlUseCase.UserMenuUrlPolicy(this.coroutineProvider.get(), this.userMenuUrlUseCaseProvider.get());
    }
}
