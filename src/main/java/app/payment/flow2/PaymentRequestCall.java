/*
 * Deferred call that sends a CheckPaymentRequest and decodes the response through
 * ResponseItemParser.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentRequestCall extends Lambda implements Function0 {
    public final DiehardBackendApi diehardBackendApi;
    public final CheckPaymentRequest request;

    @Override
    public Object invoke() {
        // With RetryPolicy.noRetry, a non-success response is not reissued by this call.
        return diehardBackendApi.networkService.request(request,
                ResponseItemParser.INSTANCE,
                RetryPolicy.noRetry);
    }

    public PaymentRequestCall(DiehardBackendApi diehardBackendApi, CheckPaymentRequest request) {
        super(0);
        this.diehardBackendApi = diehardBackendApi;
        this.request = request;
    }
}
