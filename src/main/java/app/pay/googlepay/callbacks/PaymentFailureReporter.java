/*
 * Delivers the error later for Unit-typed callbacks: invoke maps the stored EvaluationException
 * with PaymentError.FACTORY.fromSdkError and calls onError; it never calls onSuccess.
 */
package app.pay.googlepay.callbacks;

import app.json.EvaluationException;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentError;

public final class PaymentFailureReporter extends Lambda implements Function0 {
    public final ResultCallback<Unit, PaymentError> $callback;
    public final EvaluationException $it;

    public PaymentFailureReporter(ResultCallback<Unit, PaymentError> callback, EvaluationException evaluationException) {
        super(0);
        this.$callback = callback;
        this.$it = evaluationException;
    }

    @Override
    public Object invoke() {
        // Each call to invoke builds a fresh PaymentError and makes a separate onError call.
        this.$callback.onError(PaymentError.FACTORY.fromSdkError(this.$it));
        return Unit.INSTANCE;
    }
}
