/*
 * Callable run by the FutureTask of a CancellablePromise. It calls the promise's executor function
 * with the promise and its resolve and reject callbacks, and turns anything the executor throws
 * into a rejection.
 */
package app.json;

import java.util.concurrent.Callable;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutorCallable implements Callable {
    public final Function3 executor;

    public final CancellablePromise promise;

    public ExecutorCallable(Function3 function3, CancellablePromise cancellablePromise) {
        this.executor = function3;
        this.promise = cancellablePromise;
    }

    @Override
    public final Object call() {
        Function3 function3 = this.executor;
        CancellablePromise cancellablePromise = this.promise;
        Intrinsics.checkNotNullParameter(function3, "$executor");
        Intrinsics.checkNotNullParameter(cancellablePromise, "this$0");
        try {
            function3.invoke(cancellablePromise, new ResolveReference(cancellablePromise), new RejectReference(cancellablePromise));
            return Unit.INSTANCE;
        } catch (Throwable cause) {
            // Unwraps one level. A RuntimeException wrapping an IOException converts the
            // IOException, and a throwable with no cause converts itself.
            Throwable th = cause.getCause();
            if (th == null) {
                th = cause;
            }
            EvaluationException evaluationException = CoroutineUtils.toEvaluationException(th);
            cancellablePromise.reject(evaluationException);
            // Returning normally even on failure means the FutureTask never stores an exception;
            // the failure lives only in the promise result.
            return Unit.INSTANCE;
        }
    }
}
