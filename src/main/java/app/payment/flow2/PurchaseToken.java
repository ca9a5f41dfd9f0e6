/*
 * Wraps the purchase token string, rejecting null when constructed.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class PurchaseToken {
    public final String value;

    public PurchaseToken(String purchaseToken) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.value = purchaseToken;
    }
}
