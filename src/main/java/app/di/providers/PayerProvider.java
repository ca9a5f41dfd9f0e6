/*
 * Returns the payer from ComponentDependencies and throws NullPointerException if it is absent.
 */
package app.di.providers;

import dagger.internal.Factory;

import payment.model.Payer;

import java.util.Objects;

public final class PayerProvider implements Factory {
    public final ComponentDependencies dependencies;

    public PayerProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        Payer payer = this.dependencies.payer;
        // The stored instance itself is returned, so every caller shares one payer object.
        Objects.requireNonNull(payer, "Cannot return null from a non-@Nullable @Provides method");
        return payer;
    }
}
