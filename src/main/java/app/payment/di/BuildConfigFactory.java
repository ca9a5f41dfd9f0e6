/*
 * Dagger factory that wraps the injected PaymentEnvironment in a new EnvironmentConfig on each
 * get(), after checking the module and the environment for null.
 */
package app.payment.di;

import payment.model.PaymentEnvironment;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BuildConfigFactory implements Factory {
    public final BaseModule module;

    public final Provider<PaymentEnvironment> environmentProvider;

    public BuildConfigFactory(BaseModule module, Provider<PaymentEnvironment> environmentProvider) {
        this.module = module;

        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        BaseModule module = this.module;
        PaymentEnvironment environment = environmentProvider.get();
        Objects.requireNonNull(module);
        // The check reports the name "environment", so a null environment fails here and never
        // reaches the EnvironmentConfig constructor.
        Intrinsics.checkNotNullParameter(environment, "environment");
        return new EnvironmentConfig(environment);
    }
}
