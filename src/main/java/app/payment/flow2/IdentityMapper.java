/*
 * Returns its PaymentResult argument unchanged and rejects null. It is exposed as a shared
 * INSTANCE for places that require a mapping step but need no transformation.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper extends Lambda<PaymentResult> implements Function1<PaymentResult, PaymentResult> {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public IdentityMapper() {
        super(1);
    }

    @Override
    public PaymentResult invoke(PaymentResult paymentResult) {
        Intrinsics.checkNotNullParameter(paymentResult, "res");
        return paymentResult;
    }
}
