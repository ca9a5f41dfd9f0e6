/*
 * Bound function reference that passes its single ResultCallback argument to bindCardWithVerify on
 * the CardApi receiver given at construction, and returns Unit.
 */
package app.bind.verify;

import app.payment.PaymentApi;
import app.sdk.reflect.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindCardFunction extends FunctionReferenceImpl implements Function1 {
    public BindCardFunction(Object obj) {
        super(1, obj, PaymentApi.CardApi.class, "bindCardWithVerify", "bindCardWithVerify(Lcom/yandex/payment/sdk/core/utils/Result;)V", 0);
    }

    @Override 
    public Object invoke(Object obj) {
        ResultCallback value = (ResultCallback) obj;
        Intrinsics.checkNotNullParameter(value, "p0");
        // The FunctionReferenceImpl base keeps the constructor argument as the receiver. A
        // receiver that is not a CardApi fails here with ClassCastException, and a null callback
        // is rejected one line earlier.
        PaymentApi.CardApi cardApi = (PaymentApi.CardApi) this.receiver;
        cardApi.bindCardWithVerify(value);
        return Unit.INSTANCE;
    }
}
