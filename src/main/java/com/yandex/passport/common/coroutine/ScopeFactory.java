/*
 * A dagger factory that builds a CoroutineScopeImpl around a DispatcherProvider. The provider is
 * asked again on every get call, so each new scope uses whatever instance the provider returns at
 * that moment.
 */
package com.yandex.passport.common.coroutine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopeFactory implements Factory {

    public final Provider<DispatcherProvider> provider;

    public ScopeFactory(Provider<DispatcherProvider> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        final DispatcherProvider dispatcherProvider = provider.get();

        return new CoroutineScopeImpl(dispatcherProvider);
    }
}
