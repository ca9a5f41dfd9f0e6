/*
 * Error callback for starting a payment. It turns the EvaluationException into a PaymentError
 * through PaymentError.FACTORY and passes it to the caller's onError.
 */
package app.payment.session;

import app.json.EvaluationException;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentError;

/**
 * Reports a failed payment start to the caller as a PaymentError.
 */
public final class PaymentFlowFailureHandler extends Lambda<Unit> implements Function1<EvaluationException, Unit> {
    public final ResultCallback completion;

    public PaymentFlowFailureHandler(ResultCallback completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(EvaluationException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the error is sent on this path; no success result reaches the caller. The handler
        // returns Unit to satisfy Function1.
        this.completion.onError(PaymentError.FACTORY.create(error));
        return Unit.INSTANCE;
    }
}
