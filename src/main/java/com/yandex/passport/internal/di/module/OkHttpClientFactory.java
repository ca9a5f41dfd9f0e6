/*
 * Turns the OkHttpClient.Builder held by the injected PassportProperties into a client. Each get()
 * call sets connect, read and write timeouts on that builder and then builds from it. Because the
 * builder object itself is changed, any other code holding it sees the same timeouts afterwards.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.properties.PassportProperties;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory
{
    public final ModuleUtils module;
    public final Provider<PassportProperties> propertiesProvider;
    
    public OkHttpClientFactory(final ModuleUtils moduleUtils, final Provider<PassportProperties> propertiesProvider) {
        this.module = moduleUtils;
        this.propertiesProvider = propertiesProvider;
    }
    
    @Override
    public Object get() {
        final ModuleUtils module = this.module;
        final PassportProperties passportProperties = this.propertiesProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(passportProperties, "properties");
        // The builder is read from a field, not created here, so repeated calls reconfigure and
        // rebuild from one shared builder.
        final OkHttpClient.Builder okHttpClientBuilder = passportProperties.okHttpClientBuilder;
        final TimeUnit seconds = TimeUnit.SECONDS;
        Objects.requireNonNull(okHttpClientBuilder);
        Intrinsics.checkNotNullParameter(seconds, "unit");
        // 30-second timeouts on the shared builder before the client is built.
        okHttpClientBuilder.connectTimeout(30L, seconds);
        okHttpClientBuilder.readTimeout(30L, seconds);
        okHttpClientBuilder.writeTimeout(30L, seconds);
        // build() produces a new OkHttpClient each time this method runs.
        final OkHttpClient build = okHttpClientBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "properties.okHttpClientB\u2026NDS)\n            .build()");
        return build;
    }
}
