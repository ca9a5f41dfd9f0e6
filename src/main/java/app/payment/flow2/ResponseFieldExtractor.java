package app.payment.flow2;

import q.e0.b.Function1;
import q.e0.c.Intrinsics;
import q.e0.c.Lambda;

/**
 * Maps the init response to its payment id. That id fills slot 0 of the values built in
 * buildPaymentValues.
 */
public final class ResponseFieldExtractor extends Lambda implements Function1 {
    public static final ResponseFieldExtractor INSTANCE = new ResponseFieldExtractor();

    public ResponseFieldExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PaymentSessionState paymentSessionState = (PaymentSessionState) obj;
        Intrinsics.f(paymentSessionState, "response");
        return paymentSessionState.paymentId;
    }
}
