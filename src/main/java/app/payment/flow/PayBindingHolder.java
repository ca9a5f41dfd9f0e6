/*
 * Holds a non-null PaymentMethodRepository; the constructor rejects null and the field cannot be
 * reassigned.
 */
package app.payment.flow;

import app.payment.flow2.PaymentMethodRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PayBindingHolder {
    public final PaymentMethodRepository payBindingService;

    public PayBindingHolder(PaymentMethodRepository payBindingService) {
        Intrinsics.checkNotNullParameter(payBindingService, "payBindingService");
        this.payBindingService = payBindingService;
    }
}
