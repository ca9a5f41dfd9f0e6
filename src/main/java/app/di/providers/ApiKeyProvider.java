/*
 * Hands out the API key held in ComponentDependencies and fails fast if it is null.
 */
package app.di.providers;

import dagger.internal.Factory;

import java.util.Objects;

public final class ApiKeyProvider implements Factory {
    public final ComponentDependencies dependencies;

    public ApiKeyProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        String apiKey = this.dependencies.apiKey;
        // A null key throws NullPointerException here with the non-@Nullable message instead of
        // reaching consumers.
        Objects.requireNonNull(apiKey, "Cannot return null from a non-@Nullable @Provides method");
        return apiKey;
    }
}
