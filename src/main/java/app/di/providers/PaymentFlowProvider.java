/*
 * Assembles a PaymentProcessor for one payment. The token and order info come from the
 * PaymentParams fixed at construction, while the payment API, callbacks holder and polling holder
 * are pulled from their providers on every get() call. All four inputs are null-checked before the
 * processor is built, so a missing dependency fails here.
 */
package app.di.providers;

import app.payment.flow.PaymentCallbacksHolder;
import app.payment.flow.PaymentPollingHolder;
import app.payment.flow.PaymentProcessor;
import app.payment.PaymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PaymentFlowProvider implements Factory {
    public final Provider<PaymentApi> paymentApiProvider;
    public final Provider<PaymentCallbacksHolder> paymentCallbacksHolderProvider;
    public final Provider<PaymentPollingHolder> paymentPollingHolderProvider;
    /**
     * Holds the token and order info that every processor built by this factory is bound to.
     */
    public final PaymentParams paymentParams;

    public PaymentFlowProvider(PaymentParams paymentParams, Provider<PaymentApi> paymentApiProvider, Provider<PaymentCallbacksHolder> paymentCallbacksHolderProvider, Provider<PaymentPollingHolder> paymentPollingHolderProvider) {
        this.paymentParams = paymentParams;
        this.paymentApiProvider = paymentApiProvider;
        this.paymentCallbacksHolderProvider = paymentCallbacksHolderProvider;
        this.paymentPollingHolderProvider = paymentPollingHolderProvider;
    }

    @Override
    public Object get() {
        PaymentParams paymentParams = this.paymentParams;
        PaymentApi paymentApi = this.paymentApiProvider.get();
        PaymentCallbacksHolder paymentCallbacksHolder = this.paymentCallbacksHolderProvider.get();
        PaymentPollingHolder paymentPollingHolder = this.paymentPollingHolderProvider.get();
        // All three providers are called before any check, so a provider's own failure surfaces
        // first. The checks then run in this order: params, API, callbacks, polling.
        Objects.requireNonNull(paymentParams);
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(paymentPollingHolder, "paymentPollingHolder");
        // paymentOptions is the OrderInfo field and may be null, because PaymentParams does not
        // check it.
        return new PaymentProcessor(paymentParams.paymentToken, paymentParams.paymentOptions, paymentApi, paymentCallbacksHolder, paymentPollingHolder);
    }
}
