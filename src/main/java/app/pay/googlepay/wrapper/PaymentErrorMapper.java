/*
 * Error half of the promise handler set up by GooglePayPaymentHandler. It receives the
 * EvaluationException that rejected the Google Pay promise, converts it with
 * PaymentError.FACTORY.fromSdkError and calls the completion callback's onError directly, not
 * through runOnMainThread.
 */
package app.pay.googlepay.wrapper;

import app.json.EvaluationException;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.AuthToken;
import payment.model.PaymentError;

public final class PaymentErrorMapper extends Lambda implements Function1 {
    public final ResultCallback<AuthToken, PaymentError> $callback;

    public PaymentErrorMapper(ResultCallback<AuthToken, PaymentError> callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        EvaluationException evaluationException = (EvaluationException) obj;
        Intrinsics.checkNotNullParameter(evaluationException, "error");
        this.$callback.onError(PaymentError.FACTORY.fromSdkError(evaluationException));
        return Unit.INSTANCE;
    }
}
