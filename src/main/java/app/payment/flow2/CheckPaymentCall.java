/*
 * Zero-argument lambda that, on every invoke, sends the stored SbpParams request through the API's
 * network service with no retries. It parses the reply with PaymentStatusMapper.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckPaymentCall extends Lambda<Promise<PaymentStatus>> implements Function0< Promise<PaymentStatus> > {
    public final DiehardBackendApi api;
    public final SbpParams request;

    @Override
    public Promise<PaymentStatus> invoke() {
        return api.networkService.request(request, PaymentStatusMapper.INSTANCE, RetryPolicy.noRetry);
    }

    public CheckPaymentCall(DiehardBackendApi diehardBackendApi, SbpParams sbpParams) {
        super(0);
        this.api = diehardBackendApi;
        this.request = sbpParams;
    }
}
