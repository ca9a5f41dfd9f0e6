/*
 * Dagger factory that builds a new GooglePayClientHolder from the Android Context and the
 * EnvironmentConfig on each get(). The module and both values are null-checked first, and a null
 * config is reported under the name "libraryBuildConfig".
 */
package app.payment.di;

import android.content.Context;

import app.pay.googlepay.wrapper.GooglePayClient.GooglePayClientHolder;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePayAvailabilityFactory implements Factory {
    public final SecondaryModule module;

    public final Provider<Context> contextProvider;

    public final Provider<EnvironmentConfig> configProvider;

    public GooglePayAvailabilityFactory(SecondaryModule module, Provider<Context> contextProvider, Provider<EnvironmentConfig> configProvider) {
        this.module = module;

        this.contextProvider = contextProvider;

        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        SecondaryModule module = this.module;
        Context context = contextProvider.get();
        EnvironmentConfig config = configProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "libraryBuildConfig");
        // The Context goes to the holder exactly as the provider returns it; this factory does not
        // swap it for the application context.
        return new GooglePayClientHolder(context, config);
    }
}
