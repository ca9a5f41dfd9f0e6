/*
 * Runs as the deferred half of PaymentErrorDispatcher: invoke converts the captured
 * EvaluationException with PaymentError.FACTORY.fromSdkError and passes the result to the captured
 * callback's onError.
 */
package app.pay.googlepay.callbacks;

import app.json.EvaluationException;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentError;
import payment.model.ThreeDsAction;

public final class PaymentErrorReporter extends Lambda implements Function0 {
    public final ResultCallback<ThreeDsAction, PaymentError> $callback;
    public final EvaluationException $it;

    public PaymentErrorReporter(ResultCallback<ThreeDsAction, PaymentError> callback, EvaluationException evaluationException) {
        super(0);
        this.$callback = callback;
        this.$it = evaluationException;
    }

    @Override
    public Object invoke() {
        // The conversion happens when invoke runs, not at construction, so it runs wherever
        // runOnMainThread executes this function.
        this.$callback.onError(PaymentError.FACTORY.fromSdkError(this.$it));
        return Unit.INSTANCE;
    }
}
