/*
 * Turns encrypted card data into a new-card binding request for the client's payer and merchant.
 * It sends the request through DiehardBackendApi via a RetryingCall wrapped in a promise. Before
 * returning that promise, it attaches a bind_new_card_binding analytics event to it.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Promise;
import app.analytics.AnalyticsEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class NewCardBindHandler extends Lambda<Object> implements Function1<EncryptedCardData, Object> {
    public final CardBindingClient client;

    public NewCardBindHandler(CardBindingClient client) {
        super(1);
        this.client = client;
    }

    @Override
    public Object invoke(EncryptedCardData encryptedCardData) {
        Intrinsics.checkNotNullParameter(encryptedCardData, "cardDataCipherResult");
        String cardId = this.client.payer.payerId;
        // The payer id must already be set; a null id throws here, before any request is built.
        Intrinsics.checkNotNull(cardId);
        // The maxAttempts limit is sent only when the client has no userId; otherwise that
        // argument is null.
        NewCardBindingRequest newCardBindingRequest = new NewCardBindingRequest(cardId, this.client.merchant.serviceToken, encryptedCardData.hashAlgorithm, encryptedCardData.encryptedData, this.client.userId == null ? Integer.valueOf(this.client.maxAttempts) : null);
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        Objects.requireNonNull(AnalyticsEvents.tracker);
        AnalyticsEvent event = AnalyticsEvents.EventBuilder.createEventDefault(eventBuilder, "bind_new_card_binding", null, 2);
        DiehardBackendApi diehardBackendApi = this.client.diehardBackendApi;
        Objects.requireNonNull(diehardBackendApi);
        Promise promise = CoroutineUtils.promiseOf("new_card_binding", new RetryingCall(diehardBackendApi, newCardBindingRequest));
        // The event tracks the same promise that is returned, so the caller and analytics observe
        // one request.
        event.track(promise);
        return promise;
    }
}
