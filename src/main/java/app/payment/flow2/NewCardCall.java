/*
 * Defers a new-card supply request: nothing is requested until invoke runs. Each invoke passes the
 * same request, PaymentStatusMapper and noRetry to the API's network service and returns the
 * promise it gets back.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a new-card supply request once, without retry, and parses the status reply.
 */
public final class NewCardCall extends Lambda implements Function0 {
    public final DiehardBackendApi api;
    public final NewCardRequest request;

    public NewCardCall(DiehardBackendApi api, NewCardRequest request) {
        super(0);
        this.api = api;
        this.request = request;
    }

    @Override
    public Object invoke() {
        Promise promise = this.api.networkService.request(this.request, PaymentStatusMapper.INSTANCE, RetryPolicy.noRetry);
        return promise;
    }
}
