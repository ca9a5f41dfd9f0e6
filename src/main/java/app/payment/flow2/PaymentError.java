package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class PaymentError {
    public final PaymentErrorKind kind;
    public final ErrorTrigger trigger;
    public final Integer code;
    public final String description;
    public final String message;

    /**
     * Only kind, trigger and message are passed to Intrinsics.f; code and description are stored
     * as given.
     */
    public PaymentError(PaymentErrorKind kind, ErrorTrigger trigger, Integer code, String description, String message) {
        Intrinsics.f(kind, "kind");
        Intrinsics.f(trigger, "trigger");
        Intrinsics.f(message, "message");
        this.kind = kind;
        this.trigger = trigger;
        this.code = code;
        this.description = description;
        this.message = message;
    }
}
