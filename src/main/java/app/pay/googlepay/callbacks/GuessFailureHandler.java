/*
 * Failure callback for createSession in payByCard: it maps the EvaluationException with
 * PaymentError.FACTORY.fromSdkError and posts onError to the GuessResult callback on the main
 * thread.
 */
package app.pay.googlepay.callbacks;

import app.json.EvaluationException;
import app.payment.flow2.GuessResult;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GuessFailureHandler extends Lambda<Unit> implements Function1<EvaluationException, Unit> {
    /**
     * Same callback object that GuessResultHandler receives in payByCard; this side only calls
     * onError.
     */
    public final ResultCallback<GuessResult, PaymentError> completion;

    public GuessFailureHandler(ResultCallback<GuessResult, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    /**
     * Returns Unit immediately, and the error reaches completion after the posted block runs.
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
