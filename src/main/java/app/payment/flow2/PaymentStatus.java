/*
 * Payment status reply in which status is required and null-checked. statusCode and statusDesc are
 * stored unchecked, and PurchaseStatusMapper fills them from optString.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class PaymentStatus {
    public final String status;
    public final String statusCode;
    public final String statusDesc;

    public PaymentStatus(String status, String statusCode, String statusDesc) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
    }
}
