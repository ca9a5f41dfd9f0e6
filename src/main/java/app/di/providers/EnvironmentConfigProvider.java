/*
 * Wraps the payment environment from ComponentDependencies in a new EnvironmentConfig on each
 * get(). Unlike EnvironmentProvider, it does not check the environment for null first.
 */
package app.di.providers;

import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

public final class EnvironmentConfigProvider implements Factory {
    public final ComponentDependencies dependencies;

    public EnvironmentConfigProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        return new EnvironmentConfig(this.dependencies.environment);
    }
}
