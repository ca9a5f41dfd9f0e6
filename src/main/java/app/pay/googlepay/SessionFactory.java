/*
 * Dagger factory that keeps one provider per Session constructor argument and, on each get, reads
 * all nine and builds a new Session from their current values. Nothing is cached, so every call
 * yields a separate payment session, and the order of arguments in get must match the Session
 * constructor's.
 */
package app.pay.googlepay;

import app.pay.googlepay.wrapper.GooglePayWrapper;
import app.payment.flow2.AccountsUpdater;
import app.payment.flow2.PaymentController;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import payment.model.BrowserCard;
import payment.model.OrderInfo;
import payment.model.Payer;
import payment.model.WebViewCallbacks;

/**
 * Builds the Session of one payment from the sub-component's providers.
 */
public final class SessionFactory implements Factory<Session> {
    public final Provider<PaymentController> sessionProvider;
    public final Provider<WebViewCallbacks> callbacksProvider;
    public final Provider<Payer> payerProvider;
    /**
     * Session does not null-check this; when it or its orderDetails is null, confirm with Google
     * Pay ends with an unsupported-method error.
     */
    public final Provider<OrderInfo> orderInfoProvider;
    public final Provider<GooglePayWrapper> googlePayProvider;
    public final Provider<AccountsUpdater> billingProvider;
    public final Provider<List<BrowserCard>> browserCardsProvider;
    /**
     * May supply null; Session turns a null Boolean into false.
     */
    public final Provider<Boolean> googlePayEnabledProvider;
    public final Provider<Function0<Unit>> onFinishedProvider;

    public SessionFactory(Provider<PaymentController> sessionProvider, Provider<WebViewCallbacks> callbacksProvider, Provider<Payer> payerProvider, Provider<OrderInfo> orderInfoProvider, Provider<GooglePayWrapper> googlePayProvider, Provider<AccountsUpdater> billingProvider, Provider<List<BrowserCard>> browserCardsProvider, Provider<Boolean> googlePayEnabledProvider, Provider<Function0<Unit>> onFinishedProvider) {
        this.sessionProvider = sessionProvider;
        this.callbacksProvider = callbacksProvider;
        this.payerProvider = payerProvider;
        this.orderInfoProvider = orderInfoProvider;
        this.googlePayProvider = googlePayProvider;
        this.billingProvider = billingProvider;
        this.browserCardsProvider = browserCardsProvider;
        this.googlePayEnabledProvider = googlePayEnabledProvider;
        this.onFinishedProvider = onFinishedProvider;
    }

    @Override
    public Session get() {
        // Session rejects null for session, callbacks, payer, googlePay, billing and onFinished,
        // so a provider yielding null there makes get throw.
        return new Session(this.sessionProvider.get(), this.callbacksProvider.get(), this.payerProvider.get(), this.orderInfoProvider.get(),
                this.googlePayProvider.get(), this.billingProvider.get(), this.browserCardsProvider.get(), this.googlePayEnabledProvider.get(), this.onFinishedProvider.get());
    }
}
