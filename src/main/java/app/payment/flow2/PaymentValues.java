package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Values every payment call needs, resolved by AccountsUpdater.buildPaymentValues. A set cardId
 * pays with that saved card.
 */
public class PaymentValues {
    public final String paymentId;
    public final String email;
    public final String cardId;

    public PaymentValues(String paymentId, String email, String cardId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(email, "email");
        this.paymentId = paymentId;
        this.email = email;
        this.cardId = cardId;
    }
}
