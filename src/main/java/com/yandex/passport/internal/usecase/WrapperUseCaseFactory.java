/*
 * Builds a ShowAuthCodeUseCase.ShowAuthCodeConfig, a nested type, from a dispatcher provider and a
 * provider of the enclosing ShowAuthCodeUseCase, the type that PhoneUseCaseFactory in this package
 * builds.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WrapperUseCaseFactory implements Factory {
    public final Provider<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;

    public WrapperUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider) {
        this.coroutineProvider = coroutineProvider;
        this.showAuthCodeUseCaseProvider = showAuthCodeUseCaseProvider;
    }

    @Override
    public Object get() {
        // Both providers are read on each call, and a new config object is created every time.
        return new ShowAuthCodeUseCase.ShowAuthCodeConfig(this.coroutineProvider.get(), this.showAuthCodeUseCaseProvider.get());
    }
}
