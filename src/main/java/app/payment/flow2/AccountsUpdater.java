/*
 * Runs payment operations against two backends. initiatePayment waits for tokenPromise, records
 * whether the token is a payment token and sends an init request through the mobile backend. Each
 * payment method calls buildPaymentValues, which joins the stored init response with a resolved
 * e-mail. It then sends a method-specific supply request to the diehard backend and passes the
 * response on to a continuation. startPolling repeats check_payment and keeps its stop flag in
 * cancelToken, so reset can stop the latest run. Until initResponse holds a value, getInitResponse
 * rejects, so every payment call fails before any request is sent.
 */
package app.payment.flow2;

import app.analytics.AnalyticsEvent;
import app.bradenix.coroutines.CoroutineUtils;
import app.json.FixedBackoff;
import app.json.FlagHolder;
import app.json.Flows;
import app.json.JsonObject2;
import app.json.PollingParams;
import app.json.Promise;
import app.json.Json;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class AccountsUpdater implements PaymentApi2 {
    /**
     * Supplies payerId to every supply request, and payerName to the init request and as the
     * fallback e-mail.
     */
    public final PayerInfo payer;
    /**
     * Passed unchanged into InitPaymentRequest and read nowhere else here.
     */
    public final SbpTokensMode showSbpTokensFlag;
    /**
     * Awaited afresh by each initiatePayment call before the init request is built.
     */
    public final Promise<TokenPair> tokenPromise;
    public final DiehardBackendApi diehardBackendAPI;
    public final MobileBackendApi mobileBackendAPI;
    public final PaymentMethodRepository payBinding;
    /**
     * Its timestamp becomes the fixed backoff between check_payment attempts, and its identifier
     * is the third PollingParams argument.
     */
    public final IdWithTimestamp pollingConfig;
    /**
     * Set by initiatePayment from the token prefix. When true, buildPaymentValues rejects an empty
     * e-mail with no_email.
     */
    public boolean isPaymentToken;
    /**
     * Copied as the third argument into every PaymentValues that buildPaymentValues creates.
     */
    public String email;
    /**
     * Read only through getInitResponse. Null means the payment is not initialized, so every
     * payment method rejects.
     */
    public PaymentSessionState initResponse;
    /**
     * Stop flag of the newest polling run. It is set by startPolling and cleared by reset, or by
     * that same run when it finishes.
     */
    public FlagHolder cancelToken;

    public AccountsUpdater(PayerInfo payer, SbpTokensMode showSbpTokensFlag, Promise<TokenPair> tokenPromise, DiehardBackendApi diehardBackendAPI, MobileBackendApi mobileBackendAPI, PaymentMethodRepository payBinding, IdWithTimestamp pollingConfig) {
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(showSbpTokensFlag, "showSbpTokensFlag");
        Intrinsics.checkNotNullParameter(tokenPromise, "tokenPromise");
        Intrinsics.checkNotNullParameter(diehardBackendAPI, "diehardBackendAPI");
        Intrinsics.checkNotNullParameter(mobileBackendAPI, "mobileBackendAPI");
        Intrinsics.checkNotNullParameter(payBinding, "payBinding");
        Intrinsics.checkNotNullParameter(pollingConfig, "pollingConfig");
        this.payer = payer;
        this.showSbpTokensFlag = showSbpTokensFlag;
        this.tokenPromise = tokenPromise;
        this.diehardBackendAPI = diehardBackendAPI;
        this.mobileBackendAPI = mobileBackendAPI;
        this.payBinding = payBinding;
        this.pollingConfig = pollingConfig;
    }

    /**
     * Sends supply_google_pay with the payer id, payment id, e-mail and both token strings.
     * CompleteAfterResponse then continues with the same values and listener. The method is static
     * and takes its instance explicitly.
     */
    public static final Promise supplyGooglePay(AccountsUpdater updater, PaymentValues values, String googlePayToken, String googlePayData, PaymentListener paymentListener) {
        GooglePayTokenRequest request = new GooglePayTokenRequest(updater.payer.payerId, values.paymentId, values.email, googlePayToken, googlePayData);
        DiehardBackendApi api = updater.diehardBackendAPI;
        Objects.requireNonNull(api);
        Intrinsics.checkNotNullParameter(request, "request");
        return CoroutineUtils.runRequest("supply_google_pay", new RetryingRequest(api, request)).flatMap((Function1) new CompleteAfterResponse(updater, values, paymentListener));
    }

    /**
     * Wraps one listener in three adapters for ListenerPollingHandler and starts polling the given
     * payment. Any earlier cancelToken is replaced.
     */
    public static final Promise pollWithCallbacks(AccountsUpdater updater, String paymentId, PaymentListener paymentListener) {
        Objects.requireNonNull(updater);
        return updater.startPolling(paymentId, new ListenerPollingHandler(new PaymentListenerAdapter(paymentListener), new PaymentListenerRelay(paymentListener), new PaymentListenerBridge(paymentListener)));
    }

    @Override // app.payment.flow2.PaymentApi2
    public Promise<PaymentStatus2> startPayment(final ResolveStrategy resolveStrategy, final String bankSchema, final ResultListener paymentListener) {
        Intrinsics.checkNotNullParameter(resolveStrategy, "strategy");
        Intrinsics.checkNotNullParameter(paymentListener, "callback");
        AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
        Analytics analytics = AnalyticsEvents.tracker;
        Objects.requireNonNull(analytics);
        AnalyticsEvent event = AnalyticsEvents.EventBuilder.createEventDefault(builder, "sbp_payment", null, 2);
        // Continuation that receives the resolved PaymentValues, sends supply_sbp_pay and hands
        // the response, resolveStrategy and listener to PaymentResponseHandler.
        final class SupplySbpPayment extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                PaymentValues values = (PaymentValues) obj;
                Intrinsics.checkNotNullParameter(values, "values");
                SbpParams request = new SbpParams(AccountsUpdater.this.payer.payerId, values.paymentId, values.email);
                DiehardBackendApi api = AccountsUpdater.this.diehardBackendAPI;
                Objects.requireNonNull(api);
                Intrinsics.checkNotNullParameter(request, "request");
                return CoroutineUtils.runRequest("supply_sbp_pay", new CheckPaymentCall(api, request)).flatMap(new PaymentResponseHandler(AccountsUpdater.this, values, resolveStrategy, paymentListener));
            }

            public SupplySbpPayment() {
                super(1);
            }
        }
        Promise<PaymentStatus2> result = buildPaymentValues(bankSchema).flatMap(new SupplySbpPayment());
        event.track(result);
        return result;
    }

    @Override // app.payment.flow2.PaymentApi2
    public void reset() {
        if (this.cancelToken != null) {
            AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
            Analytics analytics = AnalyticsEvents.tracker;
            Objects.requireNonNull(analytics);
            JsonObject2 json = new JsonObject2(null, 1);
            json.putBoolean("in_progress", true);
            builder.createEvent("cancelled_payment", json).report();
            FlagHolder token = this.cancelToken;
            Intrinsics.checkNotNull(token);
            // This is the same FlagHolder instance that startPolling put into PollingParams, so
            // the running poll sees the change.
            token.enabled = true;
            this.cancelToken = null;
        }
    }

    @Override // app.payment.flow2.PaymentApi2
    public Promise<PaymentStatus2> linkCard(final String methodId, final String cvn, final String userEmail, final PaymentListener paymentListener) {
        Intrinsics.checkNotNullParameter(methodId, "methodId");
        Intrinsics.checkNotNullParameter(cvn, "cvn");
        Intrinsics.checkNotNullParameter(paymentListener, "callback");
        AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
        Analytics analytics = AnalyticsEvents.tracker;
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(methodId, "cardID");
        JsonObject2 json = new JsonObject2(null, 1);
        json.putString("card_id", methodId);
        AnalyticsEvent event = builder.createEvent("existing_card_payment", json);
        final class SupplyStoredCard extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                PaymentValues values = (PaymentValues) obj;
                Intrinsics.checkNotNullParameter(values, "values");
                PaymentMethodRequest request = new PaymentMethodRequest(AccountsUpdater.this.payer.payerId, values.paymentId, values.email, methodId, cvn);
                DiehardBackendApi api = AccountsUpdater.this.diehardBackendAPI;
                Objects.requireNonNull(api);
                Intrinsics.checkNotNullParameter(request, "request");
                return CoroutineUtils.runRequest("supply_stored_card", new RequestExecutor(api, request)).flatMap(new ResumeOnSuccess(AccountsUpdater.this, values, paymentListener));
            }

            public SupplyStoredCard() {
                super(1);
            }
        }
        // A null userEmail falls back to payerName inside buildPaymentValues.
        Promise<PaymentStatus2> result = buildPaymentValues(userEmail).flatMap(new SupplyStoredCard());
        event.track(result);
        return result;
    }

    @Override // app.payment.flow2.PaymentApi2
    public Promise<PaymentStatus2> requestConfirmation(final String userEmail, final ResultListener paymentListener) {
        Intrinsics.checkNotNullParameter(paymentListener, "callback");
        AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
        Analytics analytics = AnalyticsEvents.tracker;
        Objects.requireNonNull(analytics);
        AnalyticsEvent event = AnalyticsEvents.EventBuilder.createEventDefault(builder, "new_sbp_payment", null, 2);
        final class SupplyNewSbpPayment extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                PaymentValues values = (PaymentValues) obj;
                Intrinsics.checkNotNullParameter(values, "values");
                NewSbpTokenRequest request = new NewSbpTokenRequest(AccountsUpdater.this.payer.payerId, values.paymentId, values.email);
                DiehardBackendApi api = AccountsUpdater.this.diehardBackendAPI;
                Objects.requireNonNull(api);
                Intrinsics.checkNotNullParameter(request, "request");
                return CoroutineUtils.runRequest("supply_new_sbp_pay", new ConfirmPaymentCall(api, request)).flatMap(new ResolveOnSuccessHandler(AccountsUpdater.this, values, paymentListener));
            }

            public SupplyNewSbpPayment() {
                super(1);
            }
        }
        Promise<PaymentStatus2> result = buildPaymentValues(userEmail).flatMap(new SupplyNewSbpPayment());
        event.track(result);
        return result;
    }

    @Override // app.payment.flow2.PaymentApi2
    public Promise<PaymentStatus2> fetchPaymentStatus(final CardInfo cardInfo, final String userEmail, final PaymentListener paymentListener) {
        Intrinsics.checkNotNullParameter(cardInfo, "card");
        Intrinsics.checkNotNullParameter(paymentListener, "callback");
        AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
        Analytics analytics = AnalyticsEvents.tracker;
        boolean bindCard = cardInfo.bindCard;
        Objects.requireNonNull(analytics);
        JsonObject2 json = new JsonObject2(null, 1);
        json.putBoolean("bind_card", bindCard);
        AnalyticsEvent event = builder.createEvent("new_card_payment", json);
        final class SupplyNewCard extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                PaymentValues values = (PaymentValues) obj;
                Intrinsics.checkNotNullParameter(values, "values");
                NewCardRequest request = new NewCardRequest(AccountsUpdater.this.payer.payerId, values.paymentId, values.email, cardInfo.cardNumber, cardInfo.expirationMonth, cardInfo.expirationYear, cardInfo.cvn, cardInfo.bindCard);
                DiehardBackendApi api = AccountsUpdater.this.diehardBackendAPI;
                Objects.requireNonNull(api);
                Intrinsics.checkNotNullParameter(request, "request");
                return CoroutineUtils.runRequest("supply_new_card", new NewCardCall(api, request)).flatMap(new ResendOnSuccess(AccountsUpdater.this, values, paymentListener));
            }

            public SupplyNewCard() {
                super(1);
            }
        }
        Promise<PaymentStatus2> result = buildPaymentValues(userEmail).flatMap(new SupplyNewCard());
        event.track(result);
        return result;
    }

    @Override // app.payment.flow2.PaymentApi2
    public Promise<PaymentStatus2> fetchPaymentMethods(final PaymentListener paymentListener) {
        Intrinsics.checkNotNullParameter(paymentListener, "callback");
        final class PollInitializedPayment extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                PaymentSessionState sessionState = (PaymentSessionState) obj;
                Intrinsics.checkNotNullParameter(sessionState, "response");
                return AccountsUpdater.pollWithCallbacks(AccountsUpdater.this, sessionState.paymentId, paymentListener);
            }

            public PollInitializedPayment() {
                super(1);
            }
        }
        return getInitResponse().flatMap(new PollInitializedPayment());
    }

    /**
     * Touches no network and only wraps the stored field. Null gives a rejected DiehardFailure
     * with internal_error.
     */
    public final Promise<PaymentSessionState> getInitResponse() {
        PaymentSessionState response = this.initResponse;
        if (response == null) {
            return Flows.reject(new DiehardFailure(PaymentErrorKind.internal_error, ErrorTrigger.internal_sdk, null, "Unable to perform payment: payment is not initialized."));
        }
        Intrinsics.checkNotNull(response);
        return Flows.resolve(response);
    }

    /**
     * Combines two promises, payment id and e-mail, into PaymentValues. Suppose userEmail is null,
     * payerName is empty, isPaymentToken is false and payerId is "p1": the e-mail resolves to "".
     * With isPaymentToken true, the whole result rejects with no_email.
     */
    public final Promise<PaymentValues> buildPaymentValues(String userEmail) {
        Promise[] promises = new Promise[2];
        promises[0] = getInitResponse().map(ResponseFieldExtractor.INSTANCE);
        // Only null falls back. An empty string passed in skips payerName and goes straight to the
        // empty-check below.
        if (userEmail == null) {
            userEmail = this.payer.payerName;
        }
        Promise emailPromise;
        if (Json.isNullOrEmpty(userEmail)) {
            // An empty e-mail is accepted only for non-payment tokens with a known payer id.
            emailPromise = !this.isPaymentToken && !Json.isNullOrEmpty(this.payer.payerId) ? Flows.resolve("")
                    : Flows.reject(new DiehardFailure(PaymentErrorKind.no_email, ErrorTrigger.internal_sdk, null,
                    "Unable to perform payment: email was not provided."));
        } else {
            Intrinsics.checkNotNull(userEmail);
            emailPromise = Flows.resolve(userEmail);
        }
        promises[1] = emailPromise;
        final class ToPaymentValues extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // Flows.all is given promises in array order, so index 0 is the payment id and
                // index 1 the e-mail.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "res");
                String paymentId = (String) list.get(0);
                String email = (String) list.get(1);
                return new PaymentValues(paymentId, email, AccountsUpdater.this.email);
            }

            public ToPaymentValues() {
                super(1);
            }
        }
        return Flows.all((List) kotlin.collections.CollectionsKt.mutableListOf(promises)).map(new ToPaymentValues());
    }

    /**
     * isPaymentToken is set inside the token continuation, before the init request is sent, so
     * later buildPaymentValues calls see it. flag and showSbpTokensFlag go into the request
     * unchanged.
     */
    public Promise<PaymentSessionState> initiatePayment(final PaymentParams2 paymentParams, final boolean flag) {
        Intrinsics.checkNotNullParameter(paymentParams, "params");
        final class InitPaymentWithToken extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                TokenPair tokenPair = (TokenPair) obj;
                Intrinsics.checkNotNullParameter(tokenPair, "token");
                // Case-sensitive prefix test. "payment:abc" gives true, while "Payment:abc" or a
                // token without the prefix gives false.
                AccountsUpdater.this.isPaymentToken = kotlin.text.StringsKt.startsWith(tokenPair.token, "payment:", false);
                InitPaymentRequest request = new InitPaymentRequest(tokenPair.token, AccountsUpdater.this.payer.payerName, flag, AccountsUpdater.this.showSbpTokensFlag, paymentParams);
                AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
                Analytics analytics = AnalyticsEvents.tracker;
                Objects.requireNonNull(analytics);
                AnalyticsEvent event = AnalyticsEvents.EventBuilder.createEventDefault(builder, "initiated_payment", null, 2);
                MobileBackendApi api = AccountsUpdater.this.mobileBackendAPI;
                Objects.requireNonNull(api);
                Intrinsics.checkNotNullParameter(request, "request");
                // Sent with RetryPolicy.retryOnce. The decoded response and the token pair go to
                // PurchaseSuccessHandler.
                Promise result = api.networkService.request(request, InitPaymentDecoder.INSTANCE, RetryPolicy.retryOnce).flatMap(new PurchaseSuccessHandler(AccountsUpdater.this, tokenPair));
                event.track(result);
                return result;
            }

            public InitPaymentWithToken() {
                super(1);
            }
        }
        return this.tokenPromise.flatMap(new InitPaymentWithToken());
    }

    /**
     * Each call creates a fresh flag and overwrites cancelToken. A previous run keeps its own
     * flag, which reset no longer reaches.
     */
    public final Promise<PaymentStatus2> startPolling(final String paymentId, PaymentApi pollingHandler) {
        FlagHolder stopFlag = new FlagHolder();
        this.cancelToken = stopFlag;
        final class ClearCancelToken extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The identity check stops an older run that finishes late from clearing the flag
                // of a newer run.
                if (AccountsUpdater.this.cancelToken == stopFlag) {
                    AccountsUpdater.this.cancelToken = null;
                }
                return Unit.INSTANCE;
            }

            public ClearCancelToken() {
                super(0);
            }
        }
        final class CheckPaymentStatus extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Each poll attempt builds and sends a new check_payment request for the same
                // payment id.
                DiehardBackendApi api = AccountsUpdater.this.diehardBackendAPI;
                CheckPaymentRequest request = new CheckPaymentRequest(paymentId);
                Objects.requireNonNull(api);
                Intrinsics.checkNotNullParameter(request, "request");
                return CoroutineUtils.runRequest("check_payment", new RetryingRequest2(api, request));
            }

            public CheckPaymentStatus() {
                super(0);
            }
        }
        // poll receives the request factory, ResultHandlerOk and the params. Its result goes
        // through fetchPayment, then success_payment is reported; failures are logged and
        // rethrown. doFinally clears the flag in either case.
        IdWithTimestamp config = this.pollingConfig;
        // Polls check_payment, reports the outcome and clears the cancel token when done.
        return CoroutineUtils.poll(
                new CheckPaymentStatus(),
                new ResultHandlerOk(pollingHandler),
                new PollingParams(null, new FixedBackoff(config.timestamp), config.identifier, stopFlag))
                .flatMap(new ResultHandlerFailure(pollingHandler)).map(SuccessPaymentLogger.INSTANCE).recoverWith(FailedPollingLogger.INSTANCE).doFinally(new ClearCancelToken());
    }
}
