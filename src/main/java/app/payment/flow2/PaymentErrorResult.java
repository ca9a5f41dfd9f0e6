package app.payment.flow2;

import app.json.EvaluationException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error a payment promise rejects with: its kind, the side that raised it, the HTTP or backend
 * status code and status when known, and a message.
 */
public class PaymentErrorResult extends EvaluationException {
    public final PaymentErrorKind kind;
    public final ErrorTrigger trigger;
    public final Integer statusCode;
    public final String status;

    public PaymentErrorResult(PaymentErrorKind kind, ErrorTrigger trigger, Integer statusCode, String status, String message) {
        super(message, null);
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(message, "message");
        this.kind = kind;
        this.trigger = trigger;
        this.statusCode = statusCode;
        this.status = status;
    }

    public PaymentError getPaymentError() {
        return new PaymentError(this.kind, this.trigger, this.statusCode, this.status, getMessage());
    }
}
