/*
 * Returns the payment environment stored in ComponentDependencies unchanged.
 */
package app.di.providers;

import dagger.internal.Factory;

import payment.model.PaymentEnvironment;

import java.util.Objects;

public final class EnvironmentProvider implements Factory {
    public final ComponentDependencies dependencies;

    public EnvironmentProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        PaymentEnvironment paymentEnvironment = this.dependencies.environment;
        // A null environment throws NullPointerException with the non-@Nullable message instead of
        // being returned.
        Objects.requireNonNull(paymentEnvironment, "Cannot return null from a non-@Nullable @Provides method");
        return paymentEnvironment;
    }
}
