/*
 * Builds a payment error from a 3DS status response. diehardError composes a readable message from
 * the HTTP code and the response's status fields and picks the error kind from the response.
 * getPaymentError then converts the error into a PaymentError carrying the same kind, trigger,
 * code, status and message.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public class DiehardError extends PaymentError2 {
    public DiehardError(PaymentErrorKind paymentErrorKind, ErrorTrigger errorTrigger, Integer code, String status, String message) {
        super(paymentErrorKind, errorTrigger, code, message, status, false, 32);
        Intrinsics.checkNotNullParameter(paymentErrorKind, "kind");
        Intrinsics.checkNotNullParameter(errorTrigger, "trigger");
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static DiehardError diehardError(StatusResult3ds statusResult3ds, int httpCode) {
        Intrinsics.checkNotNullParameter(statusResult3ds, "response");
        StringBuilder message = new StringBuilder();
        message.append("Diehard Error: http_code - ");
        message.append(httpCode);
        message.append(", status - ");
        message.append(statusResult3ds.status);
        message.append(", status_code - ");
        String statusCode = statusResult3ds.code;
        // Absent optional fields print as N/A. For example, http 402, status fail, no code, 3DS Y
        // and no description give "Diehard Error: http_code - 402, status - fail, status_code -
        // N/A, status_3ds - Y, description - N/A".
        if (statusCode == null) {
            statusCode = "N/A";
        }
        message.append(statusCode);
        message.append(", status_3ds - ");
        String status3ds = statusResult3ds.status3ds;
        if (status3ds == null) {
            status3ds = "N/A";
        }
        message.append(status3ds);
        message.append(", description - ");
        String description = statusResult3ds.description;
        if (description == null) {
            description = "N/A";
        }
        message.append(description);
        // The trigger is always diehard, and the HTTP code is boxed as the error's status code.
        return new DiehardError(CoroutineUtils.errorKindOf(statusResult3ds), ErrorTrigger.diehard, Integer.valueOf(httpCode), statusResult3ds.status, message.toString());
    }

    @Override
    public PaymentError getPaymentError() {
        return new PaymentError(this.kind, this.trigger, this.statusCode, this.status, getMessage());
    }
}
