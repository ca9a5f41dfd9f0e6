/*
 * Passes a DiehardFailureResponse on to a PaymentExecutor and returns whatever the executor
 * produces.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseConverter extends Lambda implements Function1 {
    public final PaymentExecutor executor;

    @Override
    public Object invoke(Object o) {
        DiehardFailureResponse response = (DiehardFailureResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the non-null check happens here; any handling of the response is left to the
        // executor.
        return executor.execute(response);
    }

    public ResponseConverter(PaymentExecutor executor) {
        super(1);
        this.executor = executor;
    }
}
