/*
 * Builds a NetworkClient from the coroutine dispatchers and the OkHttpClient that its two
 * providers supply. Both are fetched on every get() call before any check. The module and each
 * value are then null-checked, and a new client is returned, so the OkHttpClient used is whatever
 * that provider yields at the time.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.NetworkClient;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class NetworkClientFactory2 implements Factory
{
    public final ModuleUtils module;
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    
    public NetworkClientFactory2(final ModuleUtils moduleUtils, final Provider<CoroutineDispatchers> dispatchersProvider, final Provider<OkHttpClient> okHttpClientProvider) {
        this.module = moduleUtils;
        this.dispatchersProvider = dispatchersProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }
    
    @Override
    public Object get() {
        final ModuleUtils module = this.module;
        final CoroutineDispatchers coroutineDispatchers = this.dispatchersProvider.get();
        final OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
        // A null OkHttpClient is reported under the name okHttpClient, after the dispatchers have
        // passed their own check.
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        return new NetworkClient(coroutineDispatchers, okHttpClient);
    }
}
