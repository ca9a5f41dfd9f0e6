/*
 * Abstract promise that carries the executor its callbacks run on. Every public combinator
 * delegates to thenDefault, for handlers that return plain values, or to chainDefault, for
 * handlers that return promises. Those two helpers read a bit mask to pick the executor and decide
 * whether to keep the rejection handler, then call the abstract thenOn or chainOn. Subclasses
 * supply only those two methods and isSettled.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePromise<V> extends Promise<V> {
    public static final BasePromise NONE = null;
    /**
     * This signal is static, so every promise shares it.
     */
    public static final Signal<EvaluationException> unhandledErrors = new Signal<>();
    public final ExecutorServiceWrapper executor;

    public BasePromise(ExecutorServiceWrapper executorServiceWrapper) {
        Intrinsics.checkNotNullParameter(executorServiceWrapper, "executorService");
        this.executor = executorServiceWrapper;
    }

    /**
     * The executor argument is never read. Bit 1 selects the promise's own executor through
     * orDefault, otherwise null is passed. Bit 4 drops the rejection handler.
     */
    public static Promise chainDefault(BasePromise basePromise, ExecutorServiceWrapper executorServiceWrapper, Function1 function1, Function1 function12, int i, Object obj) {
        return basePromise.chainOn((i & 1) != 0 ? basePromise.executor.orDefault() : null, function1, (i & 4) != 0 ? null : function12);
    }

    /**
     * Bit 1 selects this promise's executor, with a SameThreadExecutor replaced by the default
     * one; without bit 1, null is passed. Bit 4 passes null instead of the rejection handler. For
     * example, mask 5 gives the default executor and no rejection handler.
     */
    public static Promise thenDefault(BasePromise basePromise, ExecutorServiceWrapper executorServiceWrapper, Function1 function1, Function1 function12, int i, Object obj) {
        ExecutorServiceWrapper executorServiceWrapper2;
        if ((i & 1) != 0) {
            executorServiceWrapper2 = basePromise.executor;
            if (executorServiceWrapper2 instanceof ExecutorServiceWrapper.SameThreadExecutor) {
                executorServiceWrapper2 = Flows.DEFAULT_EXECUTOR;
            }
        } else {
            executorServiceWrapper2 = null;
        }
        return basePromise.thenOn(executorServiceWrapper2, function1, (i & 4) != 0 ? null : function12);
    }

    public abstract <X> Promise<X> chainOn(ExecutorServiceWrapper executorServiceWrapper, Function1<? super V, ? extends Promise<X>> function1, Function1<? super EvaluationException, ? extends Promise<X>> function12);

    public abstract boolean isSettled();

    public abstract <X> Promise<X> thenOn(ExecutorServiceWrapper executorServiceWrapper, Function1<? super V, ? extends X> function1, Function1<? super EvaluationException, ? extends X> function12);

    /**
     * Promises built with this constructor use the shared default executor.
     */
    public BasePromise() {
        this(Flows.DEFAULT_EXECUTOR);
    }

    @Override
    public <X> Promise<X> then(Function1<? super V, ? extends X> function1, Function1<? super EvaluationException, ? extends X> function12) {
        Intrinsics.checkNotNullParameter(function1, "onResolved");
        Intrinsics.checkNotNullParameter(function12, "onRejected");
        return thenDefault(this, null, function1, function12, 1, null);
    }

    @Override
    public Promise<V> recover(Function1<? super EvaluationException, ? extends V> function1) {
        Intrinsics.checkNotNullParameter(function1, "onRejected");
        // Identity passes a success through unchanged, so only a rejection gets mapped.
        return thenDefault(this, null, Identity.INSTANCE, function1, 1, null);
    }

    @Override
    public void onError(Function1<? super EvaluationException, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "onRejected");
        // NoOpConsumer drops the resolved value, so only the error handler does any work.
        thenDefault(this, null, NoOpConsumer.INSTANCE, function1, 1, null);
    }

    @Override
    public Promise<V> onFinally(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "onFinally");
        // The same finally action is wrapped for both outcomes, and each wrapper passes the
        // original value or error on afterwards.
        return chainDefault(this, null, new FinallyOnResolved(function0), new FinallyOnRejected(function0), 1, null);
    }

    @Override
    public <X> Promise<X> chain(Function1<? super V, ? extends Promise<X>> function1, Function1<? super EvaluationException, ? extends Promise<X>> function12) {
        Intrinsics.checkNotNullParameter(function1, "onResolved");
        Intrinsics.checkNotNullParameter(function12, "onRejected");
        return chainDefault(this, null, function1, function12, 1, null);
    }

    @Override
    public Promise<V> recoverWith(Function1<? super EvaluationException, ? extends Promise<V>> function1) {
        Intrinsics.checkNotNullParameter(function1, "onRejected");
        // PassThrough wraps a success in a resolved promise so that chainOn can flatten it.
        return chainDefault(this, null, PassThrough.INSTANCE, function1, 1, null);
    }

    @Override
    public <X> Promise<X> flatMap(Function1<? super V, ? extends Promise<X>> function1) {
        Intrinsics.checkNotNullParameter(function1, "onResolved");
        // Mask 5 uses the default executor and no rejection handler, so a rejection passes on to
        // the returned promise.
        return chainDefault(this, null, function1, null, 5, null);
    }

    @Override
    public <X> Promise<X> map(Function1<? super V, ? extends X> function1) {
        Intrinsics.checkNotNullParameter(function1, "onResolved");
        return thenDefault(this, null, function1, null, 5, null);
    }
}
