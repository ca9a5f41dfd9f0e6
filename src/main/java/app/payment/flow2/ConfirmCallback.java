/*
 * Continuation run once a payment session state arrives. It checks only that the state is
 * non-null, then starts the payment through the owner's billing processing with the resolve
 * strategy, session id and result listener captured at construction.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmCallback extends Lambda<Promise<PaymentStatus2>> implements Function1<PaymentSessionState, Promise<PaymentStatus2>> {
    public final PaymentController owner;
    public final ResultListener details;
    public final ResolveStrategy request;
    public final String sessionId;

    public ConfirmCallback(PaymentController paymentController, ResolveStrategy asyncAction, String str, ResultListener saveCardDetails) {
        super(1);
        owner = paymentController;
        request = asyncAction;
        sessionId = str;
        details = saveCardDetails;
    }

    @Override // kotlin.jvm.functions.Function1
    public Promise<PaymentStatus2> invoke(PaymentSessionState paymentSessionState) {
        Intrinsics.checkNotNullParameter(paymentSessionState, "response");
        // The response itself is not passed on; only the captured values reach startPayment.
        return owner.billingProcessing.startPayment(request, sessionId, details);
    }
}
