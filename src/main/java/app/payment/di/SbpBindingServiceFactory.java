/*
 * Dagger factory that builds a new CardBindingClient on each get(). It converts the Payer and the
 * MerchantToken into payer and merchant info and adds a freshly created JsonSerializer. These go
 * with the BankInfoSource, both backend APIs, a service token string, a polling attempt count and
 * the IdWithTimestamp polling config.
 */
package app.payment.di;

import app.json.JsonSerializer;
import app.payment.flow2.BankInfoSource;
import app.payment.flow2.CardBindingClient;
import app.payment.flow2.DiehardBackendApi;
import app.payment.flow2.IdWithTimestamp;
import app.payment.flow2.MobileBackendApi;
import app.payment.mapping.PaymentMappersKt;
import payment.model.MerchantToken;
import payment.model.Payer;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SbpBindingServiceFactory implements Factory {
    public final ProviderModule module;

    public final Provider<Payer> payerProvider;

    public final Provider<MerchantToken> merchantProvider;

    public final Provider<String> serviceToken;

    public final Provider<Integer> pollingAttempts;

    public final Provider<IdWithTimestamp> pollingConfigProvider;

    public final Provider<BankInfoSource> cardDataCipherProvider;

    public final Provider<MobileBackendApi> mobileBackendApiProvider;

    public final Provider<DiehardBackendApi> diehardBackendApiProvider;

    public SbpBindingServiceFactory(ProviderModule module, Provider<Payer> payerProvider, Provider<MerchantToken> merchantProvider, Provider<String> serviceToken, Provider<Integer> pollingAttempts, Provider<IdWithTimestamp> pollingConfigProvider, Provider<BankInfoSource> cardDataCipherProvider, Provider<MobileBackendApi> mobileBackendApiProvider, Provider<DiehardBackendApi> diehardBackendApiProvider) {
        this.module = module;

        this.payerProvider = payerProvider;

        this.merchantProvider = merchantProvider;

        this.serviceToken = serviceToken;

        this.pollingAttempts = pollingAttempts;

        this.pollingConfigProvider = pollingConfigProvider;

        this.cardDataCipherProvider = cardDataCipherProvider;

        this.mobileBackendApiProvider = mobileBackendApiProvider;

        this.diehardBackendApiProvider = diehardBackendApiProvider;
    }

    @Override
    public Object get() {
        ProviderModule module = this.module;
        Payer payer = payerProvider.get();
        MerchantToken merchant = merchantProvider.get();
        // The service token is the only object input without a null check; it reaches the client
        // exactly as the provider returns it.
        String serviceTokenValue = serviceToken.get();
        // The attempt count is unboxed here, so a null Integer throws NullPointerException before
        // the named checks run.
        int pollingAttemptsValue = pollingAttempts.get().intValue();
        IdWithTimestamp pollingConfig = pollingConfigProvider.get();
        BankInfoSource cardDataCipher = cardDataCipherProvider.get();
        MobileBackendApi mobileBackendApi = mobileBackendApiProvider.get();
        DiehardBackendApi diehardBackendApi = diehardBackendApiProvider.get();
        // Every provider is called before any check, so each provider still runs when an earlier
        // value is null.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        Intrinsics.checkNotNullParameter(pollingConfig, "pollingConfig");
        Intrinsics.checkNotNullParameter(cardDataCipher, "cardDataCipher");
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendApi");
        Intrinsics.checkNotNullParameter(diehardBackendApi, "diehardBackendApi");
        // The JsonSerializer is created here rather than injected, so each client gets its own.
        // The last three arguments are the service token, the attempt count and the polling
        // config, in that order.
        return new CardBindingClient(PaymentMappersKt.toPayerInfo(payer), PaymentMappersKt.toMerchantInfo(merchant), new JsonSerializer(), cardDataCipher, mobileBackendApi, diehardBackendApi, serviceTokenValue, pollingAttemptsValue, pollingConfig);
    }
}
