/*
 * Runs the body of a promise that waits on a list of promises. Each input promise gets a
 * ResultRecorder that holds its index and shares one results map and one latch with the others.
 * The body then blocks on the latch. If the outer promise has not been settled by then, it
 * resolves with the values in input order. The latch must be counted down once for each input
 * promise, because each recorder counts it down exactly once; any higher count would leave await()
 * blocked.
 */
package app.json;

import app.bradenix.coroutines.CoroutineUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Its three arguments are the promise being built and that promise's resolve and reject callbacks.
 */
public final class AllPromiseBody extends Lambda<Unit> implements Function3<BasePromise<List<? extends Object>>, Function1<? super List<? extends Object>, ? extends Unit>, Function1<? super EvaluationException, ? extends Unit>, Unit> {
    public final CountDownLatch $latch;
    /**
     * Maps each index to a boxed value, so results can arrive in any order and from any thread.
     */
    public final ConcurrentHashMap<Integer, Resolved<Object>> $results;
    public final List<Promise<Object>> $this_all;

    public AllPromiseBody(List<? extends Promise<Object>> list2, CountDownLatch countDownLatch, ConcurrentHashMap<Integer, Resolved<Object>> concurrentHashMap) {
        super(3);
        this.$this_all = (List<Promise<Object>>) list2;
        this.$latch = countDownLatch;
        this.$results = concurrentHashMap;
    }

    @Override
    public Unit invoke(BasePromise<List<? extends Object>> basePromise, Function1<? super List<? extends Object>, ? extends Unit> function1, Function1<? super EvaluationException, ? extends Unit> function12) {
        try {
            BasePromise<List<? extends Object>> basePromise2 = basePromise;
            Function1<? super List<? extends Object>, ? extends Unit> function13 = function1;
            Function1<? super EvaluationException, ? extends Unit> function14 = function12;
            Intrinsics.checkNotNullParameter(basePromise2, "$this$promise");
            Intrinsics.checkNotNullParameter(function13, "resolve");
            Intrinsics.checkNotNullParameter(function14, "reject");
            Iterable iterable = this.$this_all;
            ConcurrentHashMap<Integer, Resolved<Object>> concurrentHashMap = this.$results;
            CountDownLatch countDownLatch = this.$latch;
            // The running index is the position in the input list and becomes the key in the
            // results map; the overflow check stops it from wrapping to a negative number.
            int i = 0;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BasePromise basePromise3 = (BasePromise) ((Promise) next);
                ResultRecorder resultRecorder = new ResultRecorder(concurrentHashMap, i, function14, countDownLatch);
                // Mask 1 runs on the promise's default executor and keeps the failure handler.
                // Success and failure are both routed to the same recorder.
                BasePromise.thenDefault(basePromise3, null, new ResultWrapper(resultRecorder), new FailureWrapper(resultRecorder), 1, null);
                i = i2;
            }
            // This blocks the calling thread until every recorder has run, whether its promise
            // succeeded or failed.
            this.$latch.await();
            // A failure calls reject through its recorder, which settles the promise, so this
            // check keeps resolve from running after a rejection.
            if (!basePromise2.isSettled()) {
                Collection collection = this.$this_all;
                Intrinsics.checkNotNullParameter(collection, "<this>");
                // For an empty list the range is 0..-1, so the loop does nothing and the promise
                // resolves with an empty list.
                IntProgression indices = new IntRange(0, collection.size() - 1);
                ConcurrentHashMap<Integer, Resolved<Object>> concurrentHashMap2 = this.$results;
                ArrayList arrayList = new ArrayList(CoroutineUtils.collectionSizeOrDefault(indices, 10));
                IntIterator it2 = indices.iterator();
                while (it2.hasNext()) {
                    // Reading by index restores input order. For example, if completions arrive as
                    // 2, 0, 1, the map holds {2:c, 0:a, 1:b} and the list becomes [a, b, c].
                    Resolved<Object> resolved = concurrentHashMap2.get(Integer.valueOf(it2.nextInt()));
                    Intrinsics.checkNotNull(resolved);
                    arrayList.add(resolved.value);
                }
                ((Function1) function13).invoke(kotlin.collections.CollectionsKt.toMutableList(arrayList));
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets the InterruptedException from await() pass without a throws clause
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
