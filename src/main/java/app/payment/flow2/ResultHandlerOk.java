/*
 * Handed to CoroutineUtils.poll. It forwards a polled PaymentResult2 to the handler's
 * observePayment and returns that call's result.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultHandlerOk extends Lambda implements Function1 {
    public final PaymentApi pollingHandler;

    public ResultHandlerOk(PaymentApi pollingHandler) {
        super(1);
        this.pollingHandler = pollingHandler;
    }

    @Override
    public Object invoke(Object obj) {
        PaymentResult2 paymentResult = (PaymentResult2) obj;
        Intrinsics.checkNotNullParameter(paymentResult, "response");
        return this.pollingHandler.observePayment(paymentResult);
    }
}
