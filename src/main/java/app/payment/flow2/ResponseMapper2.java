package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Chains a finished PaymentResult2 into observePayment on the held PaymentApi, giving a promise of
 * the PaymentResponse.
 */
public final class ResponseMapper2 extends Lambda implements Function1<PaymentResult2, Promise<PaymentResponse>> {
    public final PaymentApi mapper;

    public ResponseMapper2(PaymentApi paymentApi) {
        super(1);
        this.mapper = paymentApi;
    }

    @Override // kotlin.jvm.functions.Function1
    public Promise<PaymentResponse> invoke(PaymentResult2 paymentResult2) {
        PaymentResult2 paymentResult22 = paymentResult2;
        Intrinsics.checkNotNullParameter(paymentResult22, "response");
        return this.mapper.observePayment(paymentResult22);
    }
}
