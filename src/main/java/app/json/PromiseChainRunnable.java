/*
 * Runnable behind a flatMap-style step. Once the source promise is settled, it runs the matching
 * handler, which returns another promise, and forwards that promise's outcome into the settler of
 * the chained promise. A success goes through onResolved. A failure goes through onRejected when
 * one is given, and otherwise straight to the settler as a rejection.
 */
package app.json;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromiseChainRunnable implements Runnable {
    public final AbstractPromise promise;

    public final Function1 onResolved;

    public final Settler settler;

    /**
     * Optional and not null-checked; a null value lets failures pass through unchanged.
     */
    public final Function1 onRejected;

    public PromiseChainRunnable(AbstractPromise abstractPromise, Function1 function1, Settler settler, Function1 function12) {
        this.promise = abstractPromise;
        this.onResolved = function1;
        this.settler = settler;
        this.onRejected = function12;
    }

    @Override
    public final void run() {
        AbstractPromise abstractPromise = this.promise;
        Function1 function1 = this.onResolved;
        Settler settler = this.settler;
        Function1 function12 = this.onRejected;
        Intrinsics.checkNotNullParameter(abstractPromise, "this$0");
        Intrinsics.checkNotNullParameter(function1, "$onResolved");
        Intrinsics.checkNotNullParameter(settler, "$p");
        // If the source is not settled yet, the run does nothing and nothing here retries it.
        if (abstractPromise.isSettled()) {
            try {
                Result result = (Result) abstractPromise.result.get();
                if (result instanceof Result.Success) {
                    Promise p = (Promise) function1.invoke(((Result.Success) result).value);
                    // The adapters resolve or reject the settler when the returned promise
                    // settles, so the chained promise follows it.
                    p.then(new ResolveAdapter(settler), new RejectAdapter(settler));
                } else if (result instanceof Result.Failure) {
                    if (function12 != null) {
                        Promise p2 = (Promise) function12.invoke(((Result.Failure) result).error);
                        p2.then(new ResolveCallback(settler), new RejectCallback(settler));
                    } else {
                        settler.reject(((Result.Failure) result).error);
                    }
                }
            } catch (Throwable th) {
                // Any throw rejects the chained promise instead of escaping run, whether it comes
                // from a handler, from a return value that is not a Promise, or from result.get.
                settler.reject(CoroutineUtils.toEvaluationException(th));
            }
        }
    }
}
