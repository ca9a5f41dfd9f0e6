package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * First step of a payment start: the methods the init reply offers, with the SBP flags it
 * supports.
 */
public final class MethodsLoadHandler extends Lambda<PaymentResult> implements Function1<PaymentSessionState, PaymentResult> {
    public final PaymentController session;

    public MethodsLoadHandler(PaymentController session) {
        super(1);
        this.session = session;
    }

    @Override
    public PaymentResult invoke(PaymentSessionState response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return SbpMethodsMapper.INSTANCE.invoke(response);
    }
}
