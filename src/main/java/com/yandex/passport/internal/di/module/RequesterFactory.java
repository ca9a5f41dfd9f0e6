/*
 * Wraps the OkHttpClient from its provider in a new ImageRequester on each get() call, after null
 * checks on the module and the client.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.network.requester.ImageRequester;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class RequesterFactory implements Factory
{
    public final ModuleUtils module;
    public final Provider<OkHttpClient> okHttpClientProvider;
    
    public RequesterFactory(final ModuleUtils moduleUtils, final Provider<OkHttpClient> okHttpClientProvider) {
        this.module = moduleUtils;
        this.okHttpClientProvider = okHttpClientProvider;
    }
    
    @Override
    public Object get() {
        final ModuleUtils module = this.module;
        final OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        Objects.requireNonNull(module);
        // The client is passed straight to the requester, so its timeouts and other settings are
        // whatever the OkHttpClient provider configured.
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        return new ImageRequester(okHttpClient);
    }
}
