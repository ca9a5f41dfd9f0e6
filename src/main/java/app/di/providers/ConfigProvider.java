/*
 * Returns the preference store held in ComponentDependencies and throws NullPointerException with
 * a fixed message when it is null.
 */
package app.di.providers;

import app.payment.flow.prefs.PreferenceStore;

import dagger.internal.Factory;

import java.util.Objects;

public final class ConfigProvider implements Factory {
    public final ComponentDependencies dependencies;

    public ConfigProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        PreferenceStore preferenceStore = this.dependencies.config;
        Objects.requireNonNull(preferenceStore, "Cannot return null from a non-@Nullable @Provides method");
        // The stored instance itself is returned, so every caller gets the same store object.
        return preferenceStore;
    }
}
