/*
 * Runnable behind a map-style step. Once the source promise is settled, it applies the matching
 * handler to the outcome and settles the chained promise directly with the returned value, with no
 * nested promise involved.
 */
package app.json;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromiseMapRunnable implements Runnable {
    public final AbstractPromise promise;

    public final Settler settler;

    public final Function1 onResolved;

    public final Function1 onRejected;

    public PromiseMapRunnable(AbstractPromise abstractPromise, Settler settler, Function1 function1, Function1 function12) {
        this.promise = abstractPromise;
        this.settler = settler;
        this.onResolved = function1;
        this.onRejected = function12;
    }

    @Override
    public final void run() {
        AbstractPromise abstractPromise = this.promise;
        Settler settler = this.settler;
        Function1 function1 = this.onResolved;
        Function1 function12 = this.onRejected;
        Intrinsics.checkNotNullParameter(abstractPromise, "this$0");
        Intrinsics.checkNotNullParameter(settler, "$p");
        Intrinsics.checkNotNullParameter(function1, "$onResolved");
        if (abstractPromise.isSettled()) {
            try {
                Result result = (Result) abstractPromise.result.get();
                if (result instanceof Result.Success) {
                    // For example, a success of 2 with an onResolved of x -> x * 10 resolves the
                    // settler with 20.
                    settler.resolve(function1.invoke(((Result.Success) result).value));
                } else if (result instanceof Result.Failure) {
                    if (function12 != null) {
                        // The rejection handler recovers: its return value resolves the chained
                        // promise rather than rejecting it, for example a failure mapped to a
                        // default value.
                        settler.resolve(function12.invoke(((Result.Failure) result).error));
                    } else {
                        settler.reject(((Result.Failure) result).error);
                    }
                }
            } catch (Throwable th) {
                // A throwing handler rejects the chained promise with the thrown error converted
                // to EvaluationException.
                settler.reject(CoroutineUtils.toEvaluationException(th));
            }
        }
    }
}
