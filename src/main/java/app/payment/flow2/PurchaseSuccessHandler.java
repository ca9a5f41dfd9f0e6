/*
 * Handles a successful payment-session init response. It stores the session id in shared static
 * state and copies the purchase details into the shared analytics parameters. It also remembers
 * the response and the request's service token on the AccountsUpdater, then resolves with the same
 * response so the chain continues.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Flows;
import app.json.TimeSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseSuccessHandler extends Lambda<Object> implements Function1<PaymentSessionState, Object> {
    public final TokenPair request;
    public final AccountsUpdater processor;

    public PurchaseSuccessHandler(AccountsUpdater processor, TokenPair request) {
        super(1);
        this.processor = processor;
        this.request = request;
    }

    @Override
    public Object invoke(PaymentSessionState response) {
        Intrinsics.checkNotNullParameter(response, "response");
        String sessionId = response.sessionId;
        Intrinsics.checkNotNullParameter(sessionId, "<set-?>");
        // SessionState.sessionId is static, so every later reader of the session sees this
        // response's id.
        SessionState.sessionId = sessionId;
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        PaymentParams3 paymentParams3 = AnalyticsEvents.params;
        String purchaseToken = response.purchaseToken;
        // The analytics parameters are shared, so these keys overwrite any values left by an
        // earlier purchase.
        CoroutineUtils.putString(paymentParams3.values, "purchase_token", purchaseToken);
        PaymentProvider paymentProvider = response.acquirer;
        // Acquirer and card amount are optional, and their keys are written only when present;
        // total and currency are required non-null.
        if (paymentProvider != null) {
            CoroutineUtils.putString(paymentParams3.values, "acquirer", paymentProvider.value);
        }
        String total = response.total;
        CardAmount cardAmount = response.cardAmount;
        String cardAmountValue = null;
        if (cardAmount != null) {
            cardAmountValue = cardAmount.value;
        }
        String currency = response.currency;
        Intrinsics.checkNotNullParameter(total, "total");
        Intrinsics.checkNotNullParameter(currency, "currency");
        CoroutineUtils.putString(paymentParams3.values, "purchase_total_amount", total);
        if (cardAmountValue != null) {
            CoroutineUtils.putString(paymentParams3.values, "purchase_card_amount", cardAmountValue);
        }
        CoroutineUtils.putString(paymentParams3.values, "purchase_currency", currency);
        TimeSource timeSource = TimeSource.DEFAULT;
        // initialization_id is the current wall-clock time in milliseconds, so each handled
        // response records a new id.
        String initializationId = String.valueOf(System.currentTimeMillis());
        Intrinsics.checkNotNullParameter(initializationId, "value");
        CoroutineUtils.putString(paymentParams3.values, "initialization_id", initializationId);
        AccountsUpdater paymentProcessor = this.processor;
        paymentProcessor.initResponse = response;
        // The request's serviceToken is stored in the processor's email field, and initResponse
        // keeps the whole response for later steps.
        paymentProcessor.email = this.request.serviceToken;
        // Resolving with the response itself passes it unchanged to the next step of the chain.
        return Flows.resolve(response);
    }
}
