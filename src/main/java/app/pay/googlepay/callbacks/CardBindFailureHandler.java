/*
 * Failure callback, typed as a Kotlin Function1, that hands a mapped SDK error to a ThreeDsAction
 * callback; invoke posts the work and returns at once, so the error arrives later on the main
 * thread.
 */
package app.pay.googlepay.callbacks;

import app.json.EvaluationException;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import payment.model.ThreeDsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Converts the EvaluationException to a PaymentError with FACTORY.fromSdkError and reports it
 * through onError on the main thread.
 */
public final class CardBindFailureHandler extends Lambda<Unit> implements Function1<EvaluationException, Unit> {

    /**
     * This handler only ever calls onError on it, never onSuccess.
     */
    public final ResultCallback<ThreeDsAction, PaymentError> completion;

    public CardBindFailureHandler(ResultCallback<ThreeDsAction, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    /**
     * The Unit returned does not mean the error was delivered yet, so callers cannot use it to
     * wait for delivery.
     */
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
