/*
 * Zero-argument lambda that, on every invoke, sends the stored NewSbpTokenRequest through the
 * backend's network service with no retries. It parses the reply with PaymentStatusMapper into a
 * StatusResult2 promise.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmPaymentCall extends Lambda<Promise<StatusResult2>> implements Function0<Promise<StatusResult2>> {
    public final DiehardBackendApi backend;
    public final NewSbpTokenRequest request;

    @Override
    public Promise<StatusResult2> invoke() {
        return backend.networkService.request(request, PaymentStatusMapper.INSTANCE, RetryPolicy.noRetry);
    }

    public ConfirmPaymentCall(DiehardBackendApi backend, NewSbpTokenRequest request) {
        super(0);
        this.backend = backend;
        this.request = request;
    }
}
