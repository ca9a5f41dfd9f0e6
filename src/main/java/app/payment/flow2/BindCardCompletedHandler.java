/*
 * After a card binding completes, reports the binding to analytics and starts the verify request
 * for that binding on the mobile backend. The binding id from the response is paired with the
 * client's userId. The request runs with one retry allowed and its response is mapped by
 * PurchaseTokenMapper. The returned promise is timed as the verify step.
 */
package app.payment.flow2;

import java.util.Objects;

public final class BindCardCompletedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CardBindingClient client;

    @Override
    public Object invoke(Object o) {
        BindCardResponse response = (BindCardResponse) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        VerifyBindingRequest request = new VerifyBindingRequest(response.bindingId, client.userId);
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        Analytics tracker = AnalyticsEvents.tracker;
        String bindingId = response.bindingId;
        Objects.requireNonNull(tracker);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingId, "bindingId");
        app.json.JsonObject2 json = new app.json.JsonObject2(null, 1);
        json.putString("bind_card_binding_id", bindingId);
        // The completed event is reported before the timed verify event is created, so analytics
        // sees the binding completion first.
        eventBuilder.buildEvent("bind_new_card_binding_completed", json).report();
        app.analytics.AnalyticsEvent timedEvent = AnalyticsEvents.EventBuilder.createEventDefault(eventBuilder, "bind_new_card_verify_verify", null, 2);
        MobileBackendApi mobileBackendApi = client.mobileBackendApi;
        Objects.requireNonNull(mobileBackendApi);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        app.json.Promise promise = mobileBackendApi.networkService.execute(request, PurchaseTokenMapper.INSTANCE, RetryPolicy.retryOnce);
        // Tracking is attached after execute, so the timed event follows this request's promise
        // until it settles.
        timedEvent.track(promise);
        return promise;
    }

    public BindCardCompletedHandler(CardBindingClient client) {
        super(1);
        this.client = client;
    }
}
