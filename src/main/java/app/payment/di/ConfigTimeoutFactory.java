/*
 * Dagger factory that turns the injected EnvironmentConfig into an IdWithTimestamp polling
 * setting. It checks twice that the environment's ordinal is one of 0 to 4 and throws
 * NoWhenBranchMatchedException otherwise. It then builds the result from a timeout and a fixed
 * second value of 1000L.
 */
package app.payment.di;

import app.payment.flow2.IdWithTimestamp;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigTimeoutFactory implements Factory {
    public final BaseModule module;

    public final Provider<EnvironmentConfig> configProvider;

    public ConfigTimeoutFactory(BaseModule module, Provider<EnvironmentConfig> configProvider) {
        this.module = module;

        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        BaseModule module = this.module;
        EnvironmentConfig config = configProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(config, "config");
        int ordinal = config.environment.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
            throw new NoWhenBranchMatchedException();
        }
        // The timeout starts at 0, so after the next step it is null, and get() returns
        // IdWithTimestamp(null, 1000L) for every environment that passes the ordinal checks.
        Long timeout = 0L;
        // A zero value is passed on as null
        if ((timeout.longValue() != 0L ? 1 : 0) == 0) {
            timeout = null;
        }
        int secondOrdinal = config.environment.ordinal();
        if (secondOrdinal != 0 && secondOrdinal != 1 && secondOrdinal != 2 && secondOrdinal != 3 && secondOrdinal != 4) {
            throw new NoWhenBranchMatchedException();
        }
        return new IdWithTimestamp(timeout, 1000L);
    }
}
