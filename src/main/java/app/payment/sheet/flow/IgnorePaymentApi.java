/*
 * A shared no-op callback that takes a PaymentApi, checks it is non-null and returns Unit.
 * submitPayment passes INSTANCE for YandexBank payments, where no payment view receives the api.
 */
package app.payment.sheet.flow;

import app.payment.PaymentApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnorePaymentApi extends Lambda<Unit> implements Function1<PaymentApi, Unit> {
    public static final IgnorePaymentApi INSTANCE = new IgnorePaymentApi();

    public IgnorePaymentApi() {
        super(1);
    }

    @Override
    public Unit invoke(PaymentApi paymentApi) {
        Intrinsics.checkNotNullParameter(paymentApi, "it");
        return Unit.INSTANCE;
    }
}
