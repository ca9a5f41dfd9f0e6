package app.payment.flow;

import kotlin.Pair;

// Token and holders of the first payment that was started.
public final class PaymentStateStore {
    /**
     * PaymentProcessor writes both fields only while paymentToken is null, so later payments never
     * replace them.
     */
    public static String paymentToken;
    public static Pair<PaymentCallbacksHolder, PaymentPollingHolder> holders;
}
