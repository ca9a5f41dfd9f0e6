/*
 * Promise that starts its executor function on the wrapped executor service as soon as it is
 * built, running it inside a FutureTask so the work can be stopped once an outcome is recorded.
 * ExecutorCallable hands the executor resolve and reject callbacks bound to this promise. reject
 * records the failure, stops the task, and passes the error to the unhandled-error listeners when
 * the promise is not yet marked settled.
 */
package app.json;

import java.util.Iterator;
import java.util.concurrent.FutureTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CancellablePromise<V> extends AbstractPromise<V> {
    public final FutureTask<Unit> task;

    public CancellablePromise(ExecutorServiceWrapper executorServiceWrapper, Function3<? super Promise<V>, ? super Function1<? super V, Unit>, ? super Function1<? super EvaluationException, Unit>, Unit> function3) {
        super(executorServiceWrapper);
        Intrinsics.checkNotNullParameter(executorServiceWrapper, "executorService");
        Intrinsics.checkNotNullParameter(function3, "executor");
        // The callable receives this promise so that its callbacks can reach both result and task.
        this.task = new FutureTask<>(new ExecutorCallable(function3, this));
        this.executor.delegate.execute(this.task);
    }

    public final void reject(final EvaluationException evaluationException) {
        Intrinsics.checkNotNullParameter(evaluationException, "error");
        this.result.complete(new Result.Failure(evaluationException));
        // Cancelling with true interrupts the executor thread if it is still running, for example
        // while it is blocked in a sleep.
        this.task.cancel(true);
        if (!this.settled) {
            // The listener list is copied before the loop, so a listener that adds or removes
            // listeners does not disturb the iteration.
            Iterator it = kotlin.collections.CollectionsKt.toList(BasePromise.unhandledErrors.listeners).iterator();
            while (it.hasNext()) {
                ((Function1)it.next()).invoke(evaluationException);
            }
        }
    }
}
