/*
 * Extends StatusResult3ds with the 3DS redirect URL, the processing form URL and optional
 * challenge details.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class PaymentResult2 extends StatusResult3ds {
    public final String redirect3dsUrl;
    public final String processingPaymentFormUrl;
    public final ConfirmationEvent challengeInfo;

    public PaymentResult2(String status, String statusCode, String statusDesc, String redirect3dsUrl, String processingPaymentFormUrl, String status3ds, ConfirmationEvent challengeInfo) {
        super(status, statusCode, statusDesc, status3ds);
        // Only status is checked for null; the URLs and challengeInfo may be null, as
        // PaymentResultMapper passes them when absent.
        Intrinsics.checkNotNullParameter(status, "status");
        this.redirect3dsUrl = redirect3dsUrl;
        this.processingPaymentFormUrl = processingPaymentFormUrl;
        this.challengeInfo = challengeInfo;
    }
}
