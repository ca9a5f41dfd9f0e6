/*
 * Wraps an ExecutorService, passing every ExecutorService call straight to the wrapped instance.
 * Three final subclasses tag the kind of executor, and promise code tells them apart with
 * instanceof. orDefault uses that tag to replace a same-thread executor with
 * Flows.DEFAULT_EXECUTOR before callbacks are scheduled.
 */
package app.json;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExecutorServiceWrapper implements ExecutorService {
    /**
     * Every overridden method forwards to this field and adds no behaviour.
     */
    public final ExecutorService delegate;

    /**
     * Marks an executor supplied by the caller. orDefault keeps it as it is.
     */
    public static final class CustomExecutor extends ExecutorServiceWrapper {
        public CustomExecutor(ExecutorService executorService) {
            super(executorService, null);
            Intrinsics.checkNotNullParameter(executorService, "executorService");
        }
    }

    /**
     * The name is checked for null but is not stored.
     */
    public static final class NamedExecutor extends ExecutorServiceWrapper {
        public NamedExecutor(String str, ExecutorService executorService) {
            super(executorService, null);
            Intrinsics.checkNotNullParameter(str, "specialty");
            Intrinsics.checkNotNullParameter(executorService, "executorService");
        }
    }

    /**
     * This is the only subclass that orDefault and BasePromise.thenDefault replace with the
     * default executor.
     */
    public static final class SameThreadExecutor extends ExecutorServiceWrapper {
        public SameThreadExecutor(ExecutorService executorService) {
            super(executorService, null);
            Intrinsics.checkNotNullParameter(executorService, "executorService");
        }
    }

    /**
     * The marker argument is not read.
     */
    public ExecutorServiceWrapper(ExecutorService executorService, DefaultConstructorMarker defaultConstructorMarker) {
        this.delegate = executorService;
    }

    /**
     * For example, a SameThreadExecutor becomes Flows.DEFAULT_EXECUTOR, while a CustomExecutor or
     * NamedExecutor is returned unchanged.
     */
    public final ExecutorServiceWrapper orDefault() {
        return this instanceof SameThreadExecutor ? Flows.DEFAULT_EXECUTOR : this;
    }

    @Override
    public boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        // Shutting down the wrapper shuts down the wrapped service too, so every wrapper that
        // shares it is affected.
        this.delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T t) {
        return this.delegate.submit(runnable, t);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return this.delegate.submit(callable);
    }
}
