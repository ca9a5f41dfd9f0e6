/*
 * Passes the PaymentResult2 produced by polling to the handler's fetchPayment and returns its
 * promise, which startPolling flatMaps into the final status.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultHandlerFailure extends Lambda implements Function1 {
    public final PaymentApi pollingHandler;

    public ResultHandlerFailure(PaymentApi pollingHandler) {
        super(1);
        this.pollingHandler = pollingHandler;
    }

    @Override
    public Object invoke(Object obj) {
        PaymentResult2 paymentResult = (PaymentResult2) obj;
        Intrinsics.checkNotNullParameter(paymentResult, "resp");
        return this.pollingHandler.fetchPayment(paymentResult);
    }
}
