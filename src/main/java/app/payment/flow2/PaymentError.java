/*
 * Value object for a payment failure. It holds the failure kind, the ErrorTrigger that raised it,
 * an optional numeric code and description, and a required message.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class PaymentError {
    public final PaymentErrorKind kind;
    public final ErrorTrigger trigger;
    public final Integer code;
    public final String description;
    public final String message;

    /**
     * Only kind, trigger and message are passed to Intrinsics.checkNotNullParameter; code and description are stored
     * as given.
     */
    public PaymentError(PaymentErrorKind kind, ErrorTrigger trigger, Integer code, String description, String message) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(message, "message");
        this.kind = kind;
        this.trigger = trigger;
        this.code = code;
        this.description = description;
        this.message = message;
    }
}
