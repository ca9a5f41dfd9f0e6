/*
 * Dagger factory that assembles a new AccountsUpdater on each get() from eight injected values. It
 * pulls every value first and null-checks the module and each required input. It maps the Payer to
 * payer info and derives a TokenPair from the payment token and the optional OrderInfo. These go,
 * with both backend APIs, the payment method repository and the polling config, to the
 * AccountsUpdater constructor.
 */
package app.payment.di;

import app.json.Flows;
import app.json.Promise;
import app.payment.flow2.DiehardBackendApi;
import app.payment.flow2.IdWithTimestamp;
import app.payment.flow2.MobileBackendApi;
import app.payment.flow2.PayerInfo;
import app.payment.flow2.PaymentMethodRepository;
import app.payment.flow2.AccountsUpdater;
import app.payment.flow2.SbpTokensMode;
import app.payment.flow2.TokenPair;
import app.payment.mapping.PaymentMappersKt;
import payment.model.OrderInfo;
import payment.model.Payer;
import payment.model.PaymentToken2;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds AccountsUpdater. The payment token and optional order tag are paired in a TokenPair and
 * wrapped by Flows.of.
 */
public final class PaymentSessionFactory implements Factory {
    public final PaymentModule module;

    public final Provider<Payer> payerProvider;

    public final Provider<SbpTokensMode> showSbpTokensFlagProvider;

    public final Provider<PaymentToken2> paymentTokenProvider;

    public final Provider<OrderInfo> serviceTokenProvider;

    public final Provider<DiehardBackendApi> diehardBackendApiProvider;

    public final Provider<MobileBackendApi> mobileBackendApiProvider;

    public final Provider<PaymentMethodRepository> payBindingProvider;

    public final Provider<IdWithTimestamp> pollingConfigProvider;

    public PaymentSessionFactory(PaymentModule module, Provider<Payer> payerProvider, Provider<SbpTokensMode> showSbpTokensFlagProvider, Provider<PaymentToken2> paymentTokenProvider, Provider<OrderInfo> serviceTokenProvider, Provider<DiehardBackendApi> diehardBackendApiProvider, Provider<MobileBackendApi> mobileBackendApiProvider, Provider<PaymentMethodRepository> payBindingProvider, Provider<IdWithTimestamp> pollingConfigProvider) {
        this.module = module;

        this.payerProvider = payerProvider;

        this.showSbpTokensFlagProvider = showSbpTokensFlagProvider;

        this.paymentTokenProvider = paymentTokenProvider;

        this.serviceTokenProvider = serviceTokenProvider;

        this.diehardBackendApiProvider = diehardBackendApiProvider;

        this.mobileBackendApiProvider = mobileBackendApiProvider;

        this.payBindingProvider = payBindingProvider;

        this.pollingConfigProvider = pollingConfigProvider;
    }

    @Override
    public Object get() {
        PaymentModule module = this.module;
        Payer payer = payerProvider.get();
        SbpTokensMode showSbpTokens = showSbpTokensFlagProvider.get();
        PaymentToken2 paymentToken = paymentTokenProvider.get();
        // OrderInfo is the one input allowed to be null; it gets no null check below.
        OrderInfo orderInfo = serviceTokenProvider.get();
        DiehardBackendApi diehardBackendApi = diehardBackendApiProvider.get();
        MobileBackendApi mobileBackendApi = mobileBackendApiProvider.get();
        PaymentMethodRepository payBinding = payBindingProvider.get();
        IdWithTimestamp pollingConfig = pollingConfigProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(showSbpTokens, "showSbpTokensFlag");
        Intrinsics.checkNotNullParameter(paymentToken, "paymentToken");
        Intrinsics.checkNotNullParameter(diehardBackendApi, "diehardBackendApi");
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendApi");
        Intrinsics.checkNotNullParameter(payBinding, "payBinding");
        Intrinsics.checkNotNullParameter(pollingConfig, "pollingConfig");
        PayerInfo payerInfo = PaymentMappersKt.toPayerInfo(payer);
        // A missing OrderInfo gives a null order tag: with token "t" and no order info, the pair
        // built below is TokenPair("t", null).
        String orderTag = orderInfo == null ? null : orderInfo.orderTag;
        // paymentToken already passed the check above; this one only repeats it under the name
        // "token".
        Intrinsics.checkNotNullParameter(paymentToken, "token");
        String token = paymentToken.token;
        // The pair is wrapped as a Promise through Flows.of, and AccountsUpdater receives that
        // Promise in place of the raw token string.
        Promise tokens = Flows.of(new TokenPair(token, orderTag));
        // The constructor order is payer info, mode, token Promise, Diehard API, mobile API,
        // repository, polling config. The two APIs have different types, so swapping them would
        // not compile.
        return new AccountsUpdater(payerInfo, showSbpTokens, tokens, diehardBackendApi, mobileBackendApi, payBinding, pollingConfig);
    }
}
