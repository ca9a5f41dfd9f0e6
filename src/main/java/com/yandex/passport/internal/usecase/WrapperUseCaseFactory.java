package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;

/**
 * Wraps a ShowAuthCodeUseCase, the type PhoneUseCaseFactory constructs, in a
 * ShowAuthCodeUseCase.ShowAuthCodeConfig. Each get() returns a new config.
 */
public final class WrapperUseCaseFactory implements n.b.d {
    public final p.a.a<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;

    public WrapperUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider) {
        this.coroutineProvider = coroutineProvider;
        this.showAuthCodeUseCaseProvider = showAuthCodeUseCaseProvider;
    }

    @Override
    public Object get() {
        return new ShowAuthCodeUseCase.ShowAuthCodeConfig(this.coroutineProvider.get(), this.showAuthCodeUseCaseProvider.get());
    }
}
