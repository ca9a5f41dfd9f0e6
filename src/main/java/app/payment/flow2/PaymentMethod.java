package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of enabled_payment_methods in a payment-methods reply, named by its payment_method
 * value (for example "sbp_qr" or "sbp_token").
 */
public class PaymentMethod {
    public final String paymentMethod;

    public PaymentMethod(String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
    }
}
