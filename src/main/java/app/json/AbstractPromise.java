/*
 * A promise backed by a CompletableFuture. chainOn and thenOn each make a new settler on the
 * chosen executor, wrap the two callbacks in a runnable hooked to result, and return the settler's
 * promise before this one completes.
 */
package app.json;

import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function1;

/**
 * Promise whose outcome is held in result; each continuation runs on its executor once result is
 * complete. settled turns true once a continuation is attached, so later rejections count as
 * handled.
 */
public abstract class AbstractPromise<V> extends BasePromise<V> {
    public final CompletableFuture<Result<V, EvaluationException>> result = new CompletableFuture<>();
    public volatile boolean settled;

    public AbstractPromise(ExecutorServiceWrapper executorServiceWrapper) {
        super(executorServiceWrapper);
    }

    @Override
    public boolean isSettled() {
        // Reports whether result has completed, not the settled field, which only records that a
        // continuation was attached.
        return this.result.isDone();
    }

    @Override
    public <X> Promise<X> chainOn(ExecutorServiceWrapper executorServiceWrapper, Function1<? super V, ? extends Promise<X>> function1, Function1<? super EvaluationException, ? extends Promise<X>> function12) {
        // A null executor falls back to the one this promise was built with.
        ExecutorServiceWrapper on = executorServiceWrapper != null ? executorServiceWrapper : this.executor;
        DefaultSettler<X> settler = new DefaultSettler<>(on);
        whenSettled(on, new PromiseChainRunnable(this, function1, settler, function12));
        return settler.promise;
    }

    @Override
    public <X> Promise<X> thenOn(ExecutorServiceWrapper executorServiceWrapper, Function1<? super V, ? extends X> function1, Function1<? super EvaluationException, ? extends X> function12) {
        ExecutorServiceWrapper on = executorServiceWrapper != null ? executorServiceWrapper : this.executor;
        DefaultSettler<X> settler = new DefaultSettler<>(on);
        whenSettled(on, new PromiseMapRunnable(this, settler, function1, function12));
        return settler.promise;
    }

    private void whenSettled(ExecutorServiceWrapper on, Runnable runnable) {
        this.settled = true;
        // Whichever thread triggers this action, the one completing result or the caller when
        // result is already done, only hands the runnable to on, so each continuation runs on that
        // executor.
        this.result.whenComplete((value, error) -> on.execute(runnable));
    }
}
