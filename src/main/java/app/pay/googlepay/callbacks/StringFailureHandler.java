/*
 * Failure callback shared by unbindCard and checkStatus: the EvaluationException becomes a
 * PaymentError via fromSdkError and reaches completion.onError on the main thread.
 */
package app.pay.googlepay.callbacks;

import app.json.EvaluationException;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringFailureHandler extends Lambda<Unit> implements Function1<EvaluationException, Unit> {
    /**
     * Typed for Unit results, matching both success handlers it is paired with, UnitResultHandler
     * and StringResultHandler.
     */
    public final ResultCallback<Unit, PaymentError> completion;

    public StringFailureHandler(ResultCallback<Unit, PaymentError> completion) {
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
