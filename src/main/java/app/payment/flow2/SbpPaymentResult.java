/*
 * Extends PaymentStatus with the SBP redirect URL and a purchase token.
 */
package app.payment.flow2;

import app.outline.Outlines;

public class SbpPaymentResult extends PaymentStatus {
    public final String redirectSbpUrl;
    public final String purchaseToken;

    public SbpPaymentResult(String status, String statusCode, String statusDesc, String redirectSbpUrl, String purchaseToken) {
        super(status, statusCode, statusDesc);
        // Checks after super, so status is checked along with redirectSbpUrl and purchaseToken.
        Outlines.checkNotNullParameters(status, "status", redirectSbpUrl, "redirectSbpUrl", purchaseToken, "purchaseToken");
        this.redirectSbpUrl = redirectSbpUrl;
        this.purchaseToken = purchaseToken;
    }
}
