/*
 * Runs after a status response arrives. It ignores the response content and starts polling the
 * payment by the request's paymentId through AccountsUpdater.pollWithCallbacks, reporting to the
 * captured listener.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompleteAfterResponse extends Lambda<Object> implements Function1<StatusResult2, Object> {
    public final PaymentListener callback;
    public final PaymentValues request;
    public final AccountsUpdater processor;

    public CompleteAfterResponse(AccountsUpdater processor, PaymentValues request, PaymentListener callback) {
        super(1);
        this.processor = processor;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Object invoke(StatusResult2 statusResult2) {
        Intrinsics.checkNotNullParameter(statusResult2, "response");
        // Only non-nullness of the response is checked, and its fields do not affect what happens
        // next.
        return AccountsUpdater.pollWithCallbacks(this.processor, this.request.paymentId, this.callback);
    }
}
