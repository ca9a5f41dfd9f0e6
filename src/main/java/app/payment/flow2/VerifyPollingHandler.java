/*
 * After the verify step yields a purchase token, stores the token in the shared analytics params
 * and reports a verify-completed event carrying it as bind_card_purchase_id. It then starts
 * polling the binding status for that token. The polling promise is returned and timed as the
 * polling-status step.
 */
package app.payment.flow2;

import java.util.Objects;

public final class VerifyPollingHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CardBindingClient client;
    public final PaymentExecutor config;

    @Override
    public Object invoke(Object o) {
        PurchaseToken token = (PurchaseToken) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "response");
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        PaymentParams3 paymentParams = AnalyticsEvents.params;
        String value = token.value;
        Objects.requireNonNull(paymentParams);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // This is the same key BindPurchaseTokenHandler uses, so either path leaves the token
        // under bind_card_purchase_token.
        app.bradenix.coroutines.CoroutineUtils.putValue(paymentParams.params, "bind_card_purchase_token", value);
        Analytics tracker = AnalyticsEvents.tracker;
        String purchaseId = token.value;
        Objects.requireNonNull(tracker);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        app.json.JsonObject2 json = new app.json.JsonObject2(null, 1);
        json.putString("bind_card_purchase_id", purchaseId);
        eventBuilder.buildEvent("bind_new_card_verify_completed", json).report();
        app.analytics.AnalyticsEvent timedEvent = AnalyticsEvents.EventBuilder.createEventDefault(eventBuilder, "bind_new_card_verify_polling_status", null, 2);
        app.json.Promise promise = CardBindingClient.pollBindingStatus(client, token.value, config);
        // Tracking starts after polling begins, so the timed event follows the polling promise
        // until it settles.
        timedEvent.track(promise);
        return promise;
    }

    public VerifyPollingHandler(CardBindingClient client, PaymentExecutor config) {
        super(1);
        this.client = client;
        this.config = config;
    }
}
