/*
 * Maps a PaymentSessionState to its paymentId. buildPaymentValues uses this to fill the first slot
 * of the list it combines.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseFieldExtractor extends Lambda implements Function1 {
    public static final ResponseFieldExtractor INSTANCE = new ResponseFieldExtractor();

    public ResponseFieldExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PaymentSessionState paymentSessionState = (PaymentSessionState) obj;
        Intrinsics.checkNotNullParameter(paymentSessionState, "response");
        return paymentSessionState.paymentId;
    }
}
