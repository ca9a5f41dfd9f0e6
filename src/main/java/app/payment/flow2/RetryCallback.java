package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the session state arrives. It does not use that state and passes the stored listener
 * to fetchPaymentMethods.
 */
public final class RetryCallback extends Lambda<Promise<PaymentStatus2>> implements Function1<PaymentSessionState, Promise<PaymentStatus2>> {
    public final PaymentController owner;
    public final PaymentListener callback;

    public RetryCallback(PaymentController paymentController, PaymentListener paymentListener) {
        super(1);
        owner = paymentController;
        callback = paymentListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public Promise<PaymentStatus2> invoke(PaymentSessionState paymentSessionState) {
        Intrinsics.checkNotNullParameter(paymentSessionState, "response");
        return owner.billingProcessing.fetchPaymentMethods(callback);
    }
}
