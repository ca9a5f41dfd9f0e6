/*
 * Returns the console logging mode from ComponentDependencies and refuses null.
 */
package app.di.providers;

import dagger.internal.Factory;

import payment.model.ConsoleLoggingMode;

import java.util.Objects;

public final class ConsoleModeProvider implements Factory {
    public final ComponentDependencies dependencies;

    public ConsoleModeProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        ConsoleLoggingMode consoleLoggingMode = this.dependencies.consoleLoggingMode;
        // A null mode fails here with a NullPointerException carrying the non-@Nullable message.
        Objects.requireNonNull(consoleLoggingMode, "Cannot return null from a non-@Nullable @Provides method");
        return consoleLoggingMode;
    }
}
