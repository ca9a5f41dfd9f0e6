/*
 * Wraps the PaymentMethodRepository from its provider in a new PayBindingHolder on each get()
 * call.
 */
package app.di.providers;

import app.payment.flow.PayBindingHolder;
import app.payment.flow2.PaymentMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BindingServiceProvider implements Factory {
    public final Provider<PaymentMethodRepository> bindingServiceProvider;
    public final ComponentDependencies dependencies;

    public BindingServiceProvider(ComponentDependencies componentDependencies, Provider<PaymentMethodRepository> bindingServiceProvider) {
        this.dependencies = componentDependencies;
        this.bindingServiceProvider = bindingServiceProvider;
    }

    @Override
    public Object get() {
        PaymentMethodRepository paymentMethodRepository = this.bindingServiceProvider.get();
        // getClass() only forces a null check on dependencies; nothing else is read from it.
        this.dependencies.getClass();
        // A null repository throws here, naming bindingService, before the holder is created.
        Intrinsics.checkNotNullParameter(paymentMethodRepository, "bindingService");
        return new PayBindingHolder(paymentMethodRepository);
    }
}
