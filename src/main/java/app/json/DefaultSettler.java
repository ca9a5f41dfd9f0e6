/*
 * Settles a promise from outside, since the NoOpCombiner body never settles it.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultSettler<V> implements Settler<V> {
    public final Promise<V> promise;

    public DefaultSettler(ExecutorServiceWrapper executorServiceWrapper) {
        Intrinsics.checkNotNullParameter(executorServiceWrapper, "executorService");
        // NoOpCombiner ignores the resolve and reject it is given, so the only way to settle this
        // promise is through this class's methods.
        this.promise = new CancellablePromise(executorServiceWrapper, NoOpCombiner.INSTANCE);
    }

    @Override
    public void reject(EvaluationException evaluationException) {
        Intrinsics.checkNotNullParameter(evaluationException, "error");
        ((CancellablePromise) this.promise).reject(evaluationException);
    }

    @Override
    public void resolve(V v) {
        CancellablePromise promise = (CancellablePromise) this.promise;
        // Stores the value as a Success before calling cancel(true) on the promise's task.
        promise.result.complete(new Result.Success(v));
        promise.task.cancel(true);
    }
}
