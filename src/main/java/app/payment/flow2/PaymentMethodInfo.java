package app.payment.flow2;

/**
 * The enabled payment method as PaymentMethodParser reads it.
 */
public class PaymentMethodInfo extends PaymentMethod {
    public PaymentMethodInfo(String paymentMethod) {
        super(paymentMethod);
    }
}
