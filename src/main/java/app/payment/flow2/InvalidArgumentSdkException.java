/*
 * Payment error for invalid card-validation arguments, raised by the SDK itself and carrying only
 * a message.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class InvalidArgumentSdkException extends PaymentErrorResult {
    public InvalidArgumentSdkException(String message) {
        super(PaymentErrorKind.card_validation_invalid_argument, ErrorTrigger.internal_sdk, null, null, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
