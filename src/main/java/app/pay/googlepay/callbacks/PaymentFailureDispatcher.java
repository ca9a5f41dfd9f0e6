/*
 * Dispatches errors like PaymentErrorDispatcher, but for callbacks whose success type is Unit. It
 * casts the argument to EvaluationException, rejects null and schedules a PaymentFailureReporter
 * through PaymentMappersKt.runOnMainThread, returning Unit without waiting for the report.
 */
package app.pay.googlepay.callbacks;

import app.json.EvaluationException;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentError;

public final class PaymentFailureDispatcher extends Lambda implements Function1 {
    public final ResultCallback<Unit, PaymentError> $callback;

    public PaymentFailureDispatcher(ResultCallback<Unit, PaymentError> callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of any other type fails this cast with ClassCastException.
        EvaluationException evaluationException = (EvaluationException) obj;
        Intrinsics.checkNotNullParameter(evaluationException, "it");
        PaymentMappersKt.runOnMainThread(new PaymentFailureReporter(this.$callback, evaluationException));
        return Unit.INSTANCE;
    }
}
