package app.payment.session.options;

import android.content.Context;
import app.payment.flow2.NetworkServiceHolder;
import app.sdk.reflect.EnvironmentConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment.model.ConsoleLoggingMode;

/**
 * Builds the OptionsLoader over the bank-list backend. The environment and logging mode are taken
 * as the component hands them on; the backend client already carries both.
 */
public final class OptionsLoaderFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<NetworkServiceHolder> backendProvider;
    public final Provider<EnvironmentConfig> configProvider;
    public final Provider<ConsoleLoggingMode> loggingModeProvider;

    public OptionsLoaderFactory(Provider<Context> contextProvider, Provider<NetworkServiceHolder> backendProvider, Provider<EnvironmentConfig> configProvider, Provider<ConsoleLoggingMode> loggingModeProvider) {
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.configProvider = configProvider;
        this.loggingModeProvider = loggingModeProvider;
    }

    @Override
    public Object get() {
        return new OptionsLoader(this.contextProvider.get(), this.backendProvider.get());
    }
}
