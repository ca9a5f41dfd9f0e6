/*
 * Dagger factory that builds a new ConfigResources on each get() from the EnvironmentConfig and
 * the Android Resources of the injected Context.
 */
package app.payment.di;

import android.content.Context;
import android.content.res.Resources;

import app.pay.googlepay.callbacks.ConfigResources;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesFactory implements Factory {
    public final ProviderModule module;

    public final Provider<Context> contextProvider;

    public final Provider<EnvironmentConfig> configProvider;

    public ResourcesFactory(ProviderModule module, Provider<Context> contextProvider, Provider<EnvironmentConfig> configProvider) {
        this.module = module;

        this.contextProvider = contextProvider;

        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        ProviderModule module = this.module;
        Context context = contextProvider.get();
        EnvironmentConfig config = configProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        // Resources is read from the Context on every call. The next check fails with the message
        // "context.resources" if it comes back null, before ConfigResources is built.
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return new ConfigResources(config, resources);
    }
}
