package app.payment.flow2;

import app.payment.mapping.PaymentMappersKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentSource;

/**
 * Turns the decorated methods into the payment sources the caller picks from, a new card last.
 */
public final class MethodsResultMapper extends Lambda<List<PaymentSource>> implements Function1<PaymentResult, List<PaymentSource>> {
    public static final MethodsResultMapper INSTANCE = new MethodsResultMapper();

    public MethodsResultMapper() {
        super(1);
    }

    @Override
    public List<PaymentSource> invoke(PaymentResult methods) {
        Intrinsics.checkNotNullParameter(methods, "methods");
        return PaymentMappersKt.getPaymentMethods(methods, true);
    }
}
