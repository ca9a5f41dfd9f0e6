/*
 * Continuation for a session promise. Once a PaymentSessionState arrives, it asks the controller's
 * billingProcessing for the payment status of the stored card and method, passes the listener
 * along and returns that status promise. The session state itself is only null-checked; the card,
 * method id and listener are fixed at construction.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class PaymentResponseHandler2 extends Lambda<Promise<PaymentStatus2>> implements Function1<PaymentSessionState, Promise<PaymentStatus2>> {
    public final PaymentController paymentController;
    public final CardInfo request;
    public final String methodId;
    public final PaymentListener callback;

    public PaymentResponseHandler2(PaymentController paymentController, CardInfo request, String methodId, PaymentListener callback) {
        super(1);
        this.paymentController = paymentController;
        this.request = request;
        this.methodId = methodId;
        this.callback = callback;
    }

    @NotNull
    public Promise<PaymentStatus2> invoke(@NotNull PaymentSessionState response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return this.paymentController.billingProcessing.fetchPaymentStatus(this.request, this.methodId, this.callback);
    }
}
