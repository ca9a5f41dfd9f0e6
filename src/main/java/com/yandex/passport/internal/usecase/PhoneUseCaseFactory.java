package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.UrlRestorer;

/**
 * Builds a new ShowAuthCodeUseCase per get(), the type WrapperUseCaseFactory wraps into its
 * config. Dependencies resolve at get(), not at construction.
 */
public final class PhoneUseCaseFactory implements n.b.d {
    public final p.a.a<UrlRestorer> clientProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;
    public final p.a.a<PersonProfileHelper> helperProvider;

    /**
     * The order is dispatchers, UrlRestorer, then PersonProfileHelper, as get() passes them.
     */
    public PhoneUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<UrlRestorer> clientProvider, p.a.a<PersonProfileHelper> helperProvider) {
        this.coroutineProvider = coroutineProvider;
        this.clientProvider = clientProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return new ShowAuthCodeUseCase(this.coroutineProvider.get(), this.clientProvider.get(), this.helperProvider.get());
    }
}
