/*
 * Turns a result list into a Pair of payment methods and payment status. Element 0 must be a
 * PaymentResult and element 1 a PaymentStatus. Further elements are ignored, and a list shorter
 * than two throws IndexOutOfBoundsException.
 */
package app.payment.flow2;

import java.util.List;

public final class PaymentMethodsMapper2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PaymentMethodsMapper2 INSTANCE = new PaymentMethodsMapper2();

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "res");
        PaymentResult methods = (PaymentResult) list.get(0);
        PaymentStatus status = (PaymentStatus) list.get(1);
        return new kotlin.Pair<>(methods, status);
    }

    public PaymentMethodsMapper2() {
        super(1);
    }
}
