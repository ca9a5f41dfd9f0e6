/*
 * Dagger factory that builds a new GooglePayBinder on each get(). PaymentMappersKt first converts
 * the Payer and the MerchantToken into payer and merchant info. That info is then passed with the
 * Diehard backend API and an integer payment id.
 */
package app.payment.di;

import app.payment.flow2.DiehardBackendApi;
import app.payment.flow2.GooglePayBinder;
import app.payment.mapping.PaymentMappersKt;
import payment.model.MerchantToken;
import payment.model.Payer;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PayBindingFactory implements Factory {
    public final SecondaryModule module;

    public final Provider<Payer> payerProvider;

    public final Provider<MerchantToken> merchantProvider;

    public final Provider<DiehardBackendApi> diehardBackendApiProvider;

    public final Provider<Integer> paymentIdProvider;

    public PayBindingFactory(SecondaryModule module, Provider<Payer> payerProvider, Provider<MerchantToken> merchantProvider, Provider<DiehardBackendApi> diehardBackendApiProvider, Provider<Integer> paymentIdProvider) {
        this.module = module;

        this.payerProvider = payerProvider;

        this.merchantProvider = merchantProvider;

        this.diehardBackendApiProvider = diehardBackendApiProvider;

        this.paymentIdProvider = paymentIdProvider;
    }

    @Override
    public Object get() {
        SecondaryModule module = this.module;
        Payer payer = payerProvider.get();
        MerchantToken merchant = merchantProvider.get();
        DiehardBackendApi diehardBackendApi = diehardBackendApiProvider.get();
        // The Integer is unboxed at once, so a null from its provider throws NullPointerException
        // here, before any of the named null checks run.
        int paymentId = paymentIdProvider.get().intValue();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        Intrinsics.checkNotNullParameter(diehardBackendApi, "diehardBackendApi");
        // The mappers run only after the null checks, so they never receive a null payer or
        // merchant.
        return new GooglePayBinder(PaymentMappersKt.toPayerInfo(payer), PaymentMappersKt.toMerchantInfo(merchant), diehardBackendApi, paymentId);
    }
}
