package app.payment.flow2;

import app.json.Promise;
import app.json.ResolveState;
import app.json.Result2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Chains a finished PaymentResult2 into observePayment on the held PaymentApi, giving the
 * ResolveState result that decides how polling proceeds.
 */
public final class ResponseMapper2 extends Lambda<Result2<ResolveState>> implements Function1<PaymentResult2, Result2<ResolveState>> {
    public final PaymentApi mapper;

    public ResponseMapper2(PaymentApi paymentApi) {
        super(1);
        this.mapper = paymentApi;
    }

    @Override // kotlin.jvm.functions.Function1
    public Result2<ResolveState> invoke(PaymentResult2 paymentResult2) {
        PaymentResult2 paymentResult22 = paymentResult2;
        Intrinsics.checkNotNullParameter(paymentResult22, "response");
        return this.mapper.observePayment(paymentResult22);
    }
}
