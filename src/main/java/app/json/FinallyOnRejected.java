/*
 * Rejection branch of onFinally. It runs the finally action and then rejects again with the same
 * error.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinallyOnRejected extends Lambda<Promise> implements Function1<EvaluationException, Promise> {
    public final Function0<Unit> $onFinally;

    public FinallyOnRejected(Function0<Unit> function0) {
        super(1);
        this.$onFinally = function0;
    }

    @Override
    public final Promise invoke(EvaluationException evaluationException) {
        EvaluationException evaluationException2 = evaluationException;
        Intrinsics.checkNotNullParameter(evaluationException2, "it");
        // The action runs before the rejected promise is made, so an exception thrown here
        // propagates instead of the original error.
        this.$onFinally.invoke();
        // Rejecting again keeps the chain in the failed state after the action has run.
        return Flows.rejectedPromise(evaluationException2);
    }
}
