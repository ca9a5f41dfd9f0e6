/*
 * Records the outcome of one input promise for the combined promise built in AllPromiseBody.
 * Successes are stored under the promise's index; failures are passed on to the shared reject
 * callback.
 */
package app.json;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultRecorder extends Lambda<Unit> implements Function1<Result<Object, EvaluationException>, Unit> {
    public final int $index;
    public final CountDownLatch $latch;
    public final ConcurrentHashMap<Integer, Resolved<Object>> $results;
    public final Function1<EvaluationException, Object> $reject;

    public ResultRecorder(ConcurrentHashMap<Integer, Resolved<Object>> concurrentHashMap, int i, Function1<? super EvaluationException, ? extends Object> function1, CountDownLatch countDownLatch) {
        super(1);
        this.$results = concurrentHashMap;
        this.$index = i;
        this.$reject = (Function1<EvaluationException, Object>) function1;
        this.$latch = countDownLatch;
    }

    /**
     * The latch is counted down after either branch, and also for a result that is neither a
     * Success nor a Failure, so the waiting thread is always released once per call.
     */
    @Override
    public Unit invoke(Result<Object, EvaluationException> result) {
        Result<Object, EvaluationException> result2 = result;
        Intrinsics.checkNotNullParameter(result2, "it");
        if (result2 instanceof Result.Success) {
            // The value is boxed because ConcurrentHashMap does not accept null values and a
            // promise may resolve to null.
            this.$results.put(Integer.valueOf(this.$index), new Resolved(((Result.Success) result2).value));
        } else if (result2 instanceof Result.Failure) {
            // The failure is not stored in the map, so the combined promise rejects with the first
            // error it receives.
            this.$reject.invoke(((Result.Failure) result2).error);
        }
        this.$latch.countDown();
        return Unit.INSTANCE;
    }
}
