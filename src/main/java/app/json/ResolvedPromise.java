/*
 * Promise whose result is set, as a failure or as a success, before its constructor returns.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedPromise<V> extends AbstractPromise<V> {
    /**
     * Java picks this constructor whenever the second argument's static type is
     * EvaluationException, even if V is meant to be an error type.
     */
    public ResolvedPromise(ExecutorServiceWrapper executorServiceWrapper, EvaluationException evaluationException) {
        super(executorServiceWrapper);
        Intrinsics.checkNotNullParameter(executorServiceWrapper, "executorService");
        Intrinsics.checkNotNullParameter(evaluationException, "error");
        this.result.complete(new Result.Failure(evaluationException));
    }

    public ResolvedPromise(ExecutorServiceWrapper executorServiceWrapper, V v) {
        super(executorServiceWrapper);
        Intrinsics.checkNotNullParameter(executorServiceWrapper, "executorService");
        this.result.complete(new Result.Success(v));
    }
}
