/*
 * Builds a ShowAuthCodeUseCase from providers for dispatchers, a UrlRestorer and a
 * PersonProfileHelper, reading each provider only when get() is called.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.UrlRestorer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The ShowAuthCodeUseCase produced here is the type that WrapperUseCaseFactory in this package
 * receives through showAuthCodeUseCaseProvider.
 */
public final class PhoneUseCaseFactory implements Factory {
    public final Provider<UrlRestorer> clientProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;
    public final Provider<PersonProfileHelper> helperProvider;

    public PhoneUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<UrlRestorer> clientProvider, Provider<PersonProfileHelper> helperProvider) {
        this.coroutineProvider = coroutineProvider;
        this.clientProvider = clientProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        // A new use case is created on every call; nothing is cached in this factory.
        return new ShowAuthCodeUseCase(this.coroutineProvider.get(), this.clientProvider.get(), this.helperProvider.get());
    }
}
