/*
 * Dagger factory that builds a new SbpCardBindingController on each get() from three injected
 * dependencies: a BindingModel, a PaymentFlow and WebViewCallbacks. Every get() pulls one value
 * from each provider, checks the module and all three values for null, then passes the values to
 * the constructor in that order.
 */
package app.payment.di;

import app.pay.googlepay.callbacks.BindingModel;
import app.pay.googlepay.callbacks.SbpCardBindingController;
import app.payment.flow2.PaymentFlow;
import payment.model.WebViewCallbacks;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BindingPresenterFactory implements Factory {
    public final ProviderModule module;

    public final Provider<BindingModel> bindingModelProvider;

    public final Provider<PaymentFlow> sbpBindingServiceProvider;

    public final Provider<WebViewCallbacks> paymentCallbacksProvider;

    public BindingPresenterFactory(ProviderModule module, Provider<BindingModel> bindingModelProvider, Provider<PaymentFlow> sbpBindingServiceProvider, Provider<WebViewCallbacks> paymentCallbacksProvider) {
        this.module = module;

        this.bindingModelProvider = bindingModelProvider;

        this.sbpBindingServiceProvider = sbpBindingServiceProvider;

        this.paymentCallbacksProvider = paymentCallbacksProvider;
    }

    @Override
    public Object get() {
        ProviderModule module = this.module;
        BindingModel bindingModel = bindingModelProvider.get();
        PaymentFlow sbpBindingService = sbpBindingServiceProvider.get();
        WebViewCallbacks paymentCallbacks = paymentCallbacksProvider.get();
        // The module is read only to be null-checked, and the three providers have already been
        // called by then, so a null module fails after all dependencies were obtained.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(bindingModel, "bindingModel");
        Intrinsics.checkNotNullParameter(sbpBindingService, "sbpBindingService");
        Intrinsics.checkNotNullParameter(paymentCallbacks, "paymentCallbacks");
        return new SbpCardBindingController(bindingModel, sbpBindingService, paymentCallbacks);
    }
}
