/*
 * Stores a card binding's purchase token in the shared analytics params under
 * bind_card_purchase_token, then starts polling the binding status for that token with the client
 * and config given at construction.
 */
package app.payment.flow2;

import java.util.Objects;

public final class BindPurchaseTokenHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
        app.bradenix.coroutines.CoroutineUtils.putValue(paymentParams.params, "bind_card_purchase_token", value);
        // Returns the polling promise itself, so the caller chains on the status poll rather than
        // on the token.
        return CardBindingClient.pollBindingStatus(client, token.value, config);
    }

    public BindPurchaseTokenHandler(CardBindingClient client, PaymentExecutor config) {
        super(1);
        this.client = client;
        this.config = config;
    }
}
