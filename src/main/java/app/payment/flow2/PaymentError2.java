/*
 * A payment error that adds a retryable flag to the base result. It has factories for a bad status
 * code, which is not retryable, and for a transport failure, which is; withTrigger copies an error
 * under a new trigger.
 */
package app.payment.flow2;

import app.json.EvaluationException;
import kotlin.jvm.internal.Intrinsics;

public class PaymentError2 extends PaymentErrorResult {
    public final boolean retryable;

    /**
     * Mask constructor: bit 16 replaces str2 with null and bit 32 replaces z with false, so a mask
     * of 48 applies both.
     */
    public PaymentError2(PaymentErrorKind paymentErrorKind, ErrorTrigger errorTrigger, Integer num, String str, String str2, boolean z, int i) {
        this(paymentErrorKind, errorTrigger, num, str, (i & 16) != 0 ? null : str2, (i & 32) != 0 ? false : z);
    }

    public PaymentError2(PaymentErrorKind paymentErrorKind, ErrorTrigger errorTrigger, Integer num, String str, String str2, boolean z) {
        // The base constructor takes the two strings in swapped order, str2 first and the message
        // last.
        super(paymentErrorKind, errorTrigger, num, str2, str);
        Intrinsics.checkNotNullParameter(paymentErrorKind, "kind");
        Intrinsics.checkNotNullParameter(errorTrigger, "trigger");
        Intrinsics.checkNotNullParameter(str, "message");
        this.retryable = z;
    }

    public static PaymentError2 ofBadStatus(int i, String str) {
        // With mask 48 both defaults apply. For example, status 503 with text x gives the message
        // "Bad status code: 503: x".
        return new PaymentError2(PaymentErrorKind.network, ErrorTrigger.internal_sdk, Integer.valueOf(i), "Bad status code: " + i + ": " + str, null, false, 48);
    }

    public static PaymentError2 ofTransportFailure(EvaluationException evaluationException) {
        Intrinsics.checkNotNullParameter(evaluationException, "error");
        return new PaymentError2(PaymentErrorKind.network, ErrorTrigger.internal_sdk, null, Intrinsics.stringPlus("Transport failure: ", evaluationException.getMessage()), null, true);
    }

    public PaymentError2 withTrigger(ErrorTrigger errorTrigger) {
        Intrinsics.checkNotNullParameter(errorTrigger, "trigger");
        PaymentErrorKind paymentErrorKind = this.kind;
        Integer num = this.statusCode;
        String message = getMessage();
        // The second string is not copied; the new error gets null in its place.
        return new PaymentError2(paymentErrorKind, errorTrigger, num, message, null, this.retryable);
    }
}
