/*
 * Takes an EvaluationException from the payment flow and forwards it to a ResultCallback that
 * expects a ThreeDsAction or a PaymentError. It does this through
 * PaymentMappersKt.runOnMainThread, and the actual onError call happens in the
 * PaymentErrorReporter it creates.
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
import payment.model.ThreeDsAction;

public final class PaymentErrorDispatcher extends Lambda implements Function1 {
    /**
     * Captured at construction; every invocation hands this same callback to a new reporter.
     */
    public final ResultCallback<ThreeDsAction, PaymentError> $callback;

    public PaymentErrorDispatcher(ResultCallback<ThreeDsAction, PaymentError> callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        EvaluationException evaluationException = (EvaluationException) obj;
        Intrinsics.checkNotNullParameter(evaluationException, "it");
        PaymentMappersKt.runOnMainThread(new PaymentErrorReporter(this.$callback, evaluationException));
        return Unit.INSTANCE;
    }
}
