/*
 * Failure callback for resumePayment in loadOrder: it maps the EvaluationException with
 * fromSdkError and posts onError on the main thread.
 */
package app.pay.googlepay.callbacks;

import app.json.EvaluationException;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentAction;
import payment.model.PaymentError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SbpBindResultFailureHandler extends Lambda<Unit> implements Function1<EvaluationException, Unit> {
    /**
     * In loadOrder this is finalCompletion, whose onError clears sbpBindCompletion before
     * forwarding, so a later loadOrder is accepted once this error is delivered.
     */
    public final ResultCallback<PaymentAction, PaymentError> completion;

    public SbpBindResultFailureHandler(ResultCallback<PaymentAction, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(EvaluationException evaluationException) {
        PaymentMappersKt.runOnMainThread(() -> {
            completion.onError(
                    PaymentError.FACTORY.fromSdkError(
                            evaluationException
                    )
            );
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
