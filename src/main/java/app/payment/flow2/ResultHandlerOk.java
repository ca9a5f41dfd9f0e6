package app.payment.flow2;

import q.e0.b.Function1;
import q.e0.c.Intrinsics;
import q.e0.c.Lambda;

public final class ResultHandlerOk extends Lambda implements Function1 {
    public final PaymentPollingHandler pollingHandler;

    public ResultHandlerOk(PaymentPollingHandler pollingHandler) {
        super(1);
        this.pollingHandler = pollingHandler;
    }

    /**
     * Called by the poll with each check_payment response. What observePayment returns decides how
     * polling proceeds.
     */
    @Override
    public Object invoke(Object obj) {
        PaymentResult2 paymentResult = (PaymentResult2) obj;
        Intrinsics.f(paymentResult, "response");
        return this.pollingHandler.observePayment(paymentResult);
    }
}
