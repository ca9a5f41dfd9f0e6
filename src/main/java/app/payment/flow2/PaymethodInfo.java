/*
 * Details of a payment method; only the paymethod id is kept, and both constructor arguments must
 * be non-null.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class PaymethodInfo {
    public final String paymethodId;

    public PaymethodInfo(String paymethodId, String trustPaymentId) {
        Intrinsics.checkNotNullParameter(paymethodId, "paymethodId");
        Intrinsics.checkNotNullParameter(trustPaymentId, "trustPaymentId");
        this.paymethodId = paymethodId;
    }
}
