/*
 * Deferred check-payment call. Nothing runs until invoke is called; each invoke then sends the
 * stored CheckPaymentRequest through the API's network service, with ItemConverter as the parser
 * and noRetry, and returns a new promise.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

public final class RetryingRequest2 extends Lambda<Promise<PaymentResult2>> implements Function0<Promise<PaymentResult2>> {
    public final DiehardBackendApi api;
    public final CheckPaymentRequest request;

    public RetryingRequest2(DiehardBackendApi api2, CheckPaymentRequest request2) {
        super(0);
        this.api = api2;
        this.request = request2;
    }

    @Nullable
    public Promise<PaymentResult2> invoke() {
        return this.api.networkService.request(this.request, ItemConverter.INSTANCE, RetryPolicy.noRetry);
    }
}
