package app.pay.googlepay;

import android.net.Uri;
import app.json.EvaluationException;
import app.json.Promise;
import app.json.RedirectUri;
import app.json.StringSource;
import app.pay.googlepay.wrapper.GooglePayWrapper;
import app.payment.PaymentApi;
import app.payment.flow2.AccountsUpdater;
import app.payment.flow2.ConfirmationEvent;
import app.payment.flow2.PaymentController;
import app.payment.flow2.PaymentListener;
import app.payment.flow2.PaymentStatus2;
import app.payment.flow2.PaymentValues;
import app.payment.flow2.ResolveStrategy;
import app.payment.flow2.ResultListener;
import app.payment.mapping.PaymentMappersKt;
import app.payment.session.PaymentSessionSource;
import app.sdk.reflect.ResultCallback;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import payment.model.BrowserCard;
import payment.model.OrderInfo;
import payment.model.Payer;
import payment.model.PaymentError;
import payment.model.PaymentRequest;
import payment.model.PaymentSource;
import payment.model.ProcessingStatus;
import payment.model.ValueString;
import payment.model.WebViewCallbacks;

/**
 * One payment, as the caller drives it: the methods and settings it was started with, the method
 * chosen by confirm and the completion of that confirm. A saved card goes on once its CVN arrives
 * (submitCvn) and a new card once its details arrive (the controller's setCard); Google Pay and SBP
 * go on at once. 3-DS pages go to the web view callbacks, SBP form URLs to the URI callback.
 */
public final class Session implements PaymentApi.PaymentSession, PaymentSessionSource {
    public final PaymentController session;
    public final WebViewCallbacks callbacks;
    public final Payer payer;
    public final OrderInfo orderInfo;
    public final GooglePayWrapper googlePay;
    public final AccountsUpdater billing;
    public final List<BrowserCard> browserCards;
    public final boolean googlePayEnabled;
    public final Function0<Unit> onFinished;

    public List<PaymentSource> methods = Collections.emptyList();
    public PaymentRequest settings;
    /** The method of the running confirm, or null before confirm. */
    public PaymentSource state;
    /** The completion of the running confirm, or null. */
    public ResultCallback<ProcessingStatus, PaymentError> completion;
    /** The e-mail (or, for SBP, the bank scheme) confirm was called with. */
    public String email;
    /** Where SBP form URLs of this payment go; set by sendRequest. */
    public payment.model.UriCallback uriCallback;
    public Promise<?> pending;

    public Session(PaymentController session, WebViewCallbacks callbacks, Payer payer, OrderInfo orderInfo, GooglePayWrapper googlePay, AccountsUpdater billing, List<BrowserCard> browserCards, Boolean googlePayEnabled, Function0<Unit> onFinished) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(googlePay, "googlePay");
        Intrinsics.checkNotNullParameter(billing, "billing");
        Intrinsics.checkNotNullParameter(onFinished, "onFinished");
        this.session = session;
        this.callbacks = callbacks;
        this.payer = payer;
        this.orderInfo = orderInfo;
        this.googlePay = googlePay;
        this.billing = billing;
        this.browserCards = browserCards;
        this.googlePayEnabled = googlePayEnabled != null && googlePayEnabled;
        this.onFinished = onFinished;
    }

    /** Called once the methods and settings of the payment are loaded. */
    public void start(List<PaymentSource> methods, PaymentRequest settings) {
        Intrinsics.checkNotNullParameter(methods, "methods");
        this.methods = this.googlePayEnabled ? methods : withoutGooglePay(methods);
        this.settings = settings;
    }

    private static List<PaymentSource> withoutGooglePay(List<PaymentSource> methods) {
        List<PaymentSource> result = new java.util.ArrayList<>();
        for (PaymentSource method : methods) {
            if (!(method instanceof PaymentSource.GooglePay)) {
                result.add(method);
            }
        }
        return result;
    }

    @Override
    public PaymentController getSession() {
        return this.session;
    }

    @Override
    public List<PaymentSource> getPaymentMethods() {
        return this.methods;
    }

    @Override
    public PaymentRequest getResult() {
        return this.settings;
    }

    /** The e-mail the payment goes under: confirm's, else the payer's. */
    public String getMethodId() {
        return this.email != null ? this.email : this.payer.email;
    }

    /**
     * Makes promise the running request of this payment: its final status, or its error, ends the
     * running confirm.
     */
    @SuppressWarnings("unchecked")
    public void track(Promise<?> promise) {
        this.pending = ((Promise<PaymentStatus2>) promise).then(new Done(), new Failed());
    }

    @Override
    public void sendRequest(payment.model.UriCallback uriCallback) {
        Intrinsics.checkNotNullParameter(uriCallback, "uriCallback");
        this.uriCallback = uriCallback;
    }

    /** No outside event is awaited by this flow; the payment goes on through polling. */
    @Override
    public boolean handleEvent(ValueString valueString) {
        return false;
    }

    @Override
    public void cancel() {
        this.billing.reset();
        ResultCallback<ProcessingStatus, PaymentError> running = this.completion;
        this.completion = null;
        this.state = null;
        if (running != null) {
            running.onError(PaymentError.FACTORY.internalSdkError("Payment was cancelled"));
        }
        this.onFinished.invoke();
    }

    @Override
    public void confirm(PaymentSource paymentSource, String value, ResultCallback<ProcessingStatus, PaymentError> callback) {
        Intrinsics.checkNotNullParameter(paymentSource, "paymentSource");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (this.completion != null) {
            callback.onError(PaymentError.FACTORY.internalSdkError("Failed to confirm payment. A payment is already in progress."));
            return;
        }
        this.state = paymentSource;
        this.completion = callback;
        this.email = value;
        if (paymentSource instanceof PaymentSource.Card || paymentSource instanceof PaymentSource.NewCard) {
            // Goes on with submitCvn or the controller's setCard.
            return;
        }
        if (paymentSource instanceof PaymentSource.Sbp) {
            track(this.billing.startPayment(ResolveStrategy.resolveOnSuccess, value, new SbpUrlListener()));
        } else if (paymentSource instanceof PaymentSource.NewSbpToken) {
            track(this.billing.requestConfirmation(value, new SbpUrlListener()));
        } else if (paymentSource instanceof PaymentSource.GooglePay && this.orderInfo != null && this.orderInfo.orderDetails != null) {
            track(this.googlePay.requestPayment(this.orderInfo.orderDetails).flatMap(new Function1<String, Promise<PaymentStatus2>>() {
                @Override
                public Promise<PaymentStatus2> invoke(final String token) {
                    return Session.this.billing.buildPaymentValues(Session.this.email).flatMap(new Function1<PaymentValues, Promise<PaymentStatus2>>() {
                        @Override
                        public Promise<PaymentStatus2> invoke(PaymentValues values) {
                            return AccountsUpdater.supplyGooglePay(Session.this.billing, values, token, "google_pay", new Callback(Session.this));
                        }
                    });
                }
            }));
        } else {
            finish(null, PaymentError.FACTORY.internalSdkError("Unsupported payment method: " + PaymentMappersKt.getMethodName(paymentSource)));
        }
    }

    /** Pays with the saved card once its CVN is known. */
    public void submitCvn(PaymentSource.Card card, String cvn) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(cvn, "cvn");
        track(this.session.startPayment(card.id.value, cvn, this.email, new Callback(this)));
    }

    /** Ends the running confirm with a status or an error, once. */
    public void finish(ProcessingStatus status, PaymentError error) {
        ResultCallback<ProcessingStatus, PaymentError> running = this.completion;
        this.completion = null;
        this.state = null;
        this.pending = null;
        if (running == null) {
            return;
        }
        if (error != null) {
            running.onError(error);
        } else {
            running.onSuccess(status);
            this.onFinished.invoke();
        }
    }

    /** Ends the confirm with the payment's final status. */
    public final class Done implements Function1<PaymentStatus2, Unit> {
        @Override
        public Unit invoke(PaymentStatus2 status) {
            PaymentMappersKt.runOnMainThread(() -> {
                finish(PaymentMappersKt.toProcessingStatus(status), null);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
    }

    /** Ends the confirm with the payment's error. */
    public final class Failed implements Function1<EvaluationException, Unit> {
        @Override
        public Unit invoke(EvaluationException error) {
            PaymentMappersKt.runOnMainThread(() -> {
                finish(null, PaymentError.FACTORY.create(error));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
    }

    /** Hands SBP form URLs to the URI callback set by sendRequest. */
    public final class SbpUrlListener implements ResultListener {
        @Override
        public void onResult(StringSource paymentFormSource) {
            final Uri uri = Uri.parse(paymentFormSource.asString());
            final payment.model.UriCallback target = Session.this.uriCallback;
            if (target != null) {
                PaymentMappersKt.runOnMainThread(() -> {
                    target.onUriReceived(uri);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Listener of a card payment: a 3-DS page goes to the web view callbacks; a challenge ends
     * nothing here, the polling goes on.
     */
    public static final class Callback implements PaymentListener {
        public final Session flow;

        public Callback(Session flow) {
            this.flow = flow;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResult(RedirectUri paymentOutcome) {
            final Uri uri = Uri.parse(paymentOutcome.getUrl());
            PaymentMappersKt.runOnMainThread(() -> {
                flow.callbacks.onRedirect(uri);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onError(ConfirmationEvent confirmationEvent) {
        }
    }
}
