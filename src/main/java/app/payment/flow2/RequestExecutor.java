/*
 * Defers a payment method request: nothing is sent until invoke runs, which passes the stored
 * request to the api's networkService with PaymentMethodMapper as parser and no retry.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestExecutor extends Lambda implements Function0 {
    public final DiehardBackendApi api;
    public final PaymentMethodRequest request;

    @Override
    public Object invoke() {
        // Each invoke issues a new request; the object can be invoked more than once.
        return api.networkService.request(request, PaymentMethodMapper.INSTANCE, RetryPolicy.noRetry);
    }

    public RequestExecutor(DiehardBackendApi api, PaymentMethodRequest request) {
        super(0);
        this.api = api;
        this.request = request;
    }
}
