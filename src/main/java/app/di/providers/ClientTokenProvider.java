/*
 * Maps the config value from ComponentDependencies into a request config through PaymentMappersKt,
 * producing a new one on every get() call.
 */
package app.di.providers;

import app.payment.mapping.PaymentMappersKt;

import dagger.internal.Factory;

public final class ClientTokenProvider implements Factory {
    public final ComponentDependencies dependencies;

    public ClientTokenProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        return PaymentMappersKt.toRequestConfig(this.dependencies.config.getValue());
    }
}
