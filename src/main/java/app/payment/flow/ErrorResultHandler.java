/*
 * A function of one EvaluationException that turns the failure into a PaymentError and delivers it
 * to a completion callback. invoke2 checks the exception and packs it with the completion into an
 * ErrorHandler task for CoroutineUtils.runOnMain. When the task runs, it calls
 * PaymentError.FACTORY.create and then completion.onError.
 */
package app.payment.flow;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.EvaluationException;
import payment.model.PaymentError;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultHandler extends Lambda<Unit> implements Function1<EvaluationException, Unit> {
    public final ResultCallback<PaymentAction, PaymentError> completion;

    public ErrorResultHandler(ResultCallback<PaymentAction, PaymentError> resultCallback) {
        // The value 1 is the Lambda arity, matching the single parameter of Function1.
        super(1);
        this.completion = resultCallback;
    }

    @Override
    public Unit invoke(EvaluationException evaluationException) {
        invoke2(evaluationException);
        return Unit.INSTANCE;
    }

    public final void invoke2(final EvaluationException it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Receives its completion and error as constructor arguments, so each task holds the exact
        // exception it was created for.
        final class ErrorHandler extends Lambda<Unit> implements Function0<Unit> {
            public final ResultCallback<PaymentAction, PaymentError> completion;
            public final EvaluationException error;

            public ErrorHandler(ResultCallback<PaymentAction, PaymentError> completion, EvaluationException error) {
                super(0);
                this.completion = completion;
                this.error = error;
            }

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                // The conversion happens when the task runs, not when the exception arrives, and
                // this handler only ever calls onError.
                this.completion.onError(PaymentError.FACTORY.create(this.error));
            }
        }

        CoroutineUtils.runOnMain(new ErrorHandler(this.completion, it));
    }
}
