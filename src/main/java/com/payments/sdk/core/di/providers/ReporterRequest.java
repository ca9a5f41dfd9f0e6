package com.payments.sdk.core.di.providers;

import app.di.providers.AppEnvironmentReporter;
import app.di.providers.SdkContext;
import app.flags.FlagRegistry;
import app.flags.FlagStore;
import app.flags.FlagsContext;
import app.flags.LogStreams;
import app.flags.PrefsFlagStore;
import app.flags.Variable;
import app.json.FlagSet;
import app.json.JsonSerializer;
import app.json.PreferencesProvider;
import app.json.SerializerHolder;
import java.util.LinkedHashSet;
import java.util.Map;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the SDK's flags (LogStreams) on each get: the flag values kept in the "xflags_values"
 * preferences, the exposed flag logs kept in "xflags_exposed_logs", the names registered in the
 * default FlagRegistry, and the app environment of the metrica reporter as the sink of the logs.
 * The predefined variables are taken as the component hands them on; the flags file holds plain
 * values, so nothing here evaluates them.
 */
public final class ReporterRequest implements dagger.internal.Factory {
    public final SdkContext sdkContext;
    public final Provider<PreferencesProvider> preferencesProvider;
    public final Provider<Map<String, Variable>> variablesProvider;

    public ReporterRequest(SdkContext sdkContext, Provider<PreferencesProvider> preferencesProvider, Provider<Map<String, Variable>> variablesProvider) {
        this.sdkContext = sdkContext;
        this.preferencesProvider = preferencesProvider;
        this.variablesProvider = variablesProvider;
    }

    @Override
    public Object get() {
        PreferencesProvider preferences = this.preferencesProvider.get();
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        SerializerHolder serializer = new SerializerHolder(new JsonSerializer());
        FlagStore flagStore = new FlagStore(preferences.open("xflags_values"), serializer);
        FlagSet<String> registeredFlags = new FlagSet<>(new LinkedHashSet<>(FlagRegistry.Companion.getDEFAULT().getFlags().keySet()));
        FlagsContext flagsContext = new FlagsContext(registeredFlags, new PrefsFlagStore(preferences.open("xflags_exposed_logs")),
                new AppEnvironmentReporter(this.sdkContext), serializer);
        return new LogStreams(flagStore, flagsContext);
    }
}
