package app.json;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Makers of promises: already settled ones, ones run by an executor function, and one that waits
 * for a list of others.
 */
public final class Flows {
    public static final ExecutorServiceWrapper DEFAULT_EXECUTOR = new ExecutorServiceWrapper.CustomExecutor(Executors.newCachedThreadPool());

    private Flows() {
    }

    public static <V> Promise<V> resolve(V value) {
        return new ResolvedPromise<>(DEFAULT_EXECUTOR, value);
    }

    public static <V> Promise<V> reject(EvaluationException error) {
        return new ResolvedPromise<>(DEFAULT_EXECUTOR, error);
    }

    public static <V> Promise<V> just(V value) {
        return resolve(value);
    }

    public static <V> Promise<V> resolved(V value) {
        return resolve(value);
    }

    public static <V> Promise<V> resolvedPromise(V value) {
        return resolve(value);
    }

    public static <V> Promise<V> of(V value) {
        return resolve(value);
    }

    public static <V> Promise<V> success(V value) {
        return resolve(value);
    }

    public static <V> Promise<V> single(V value) {
        return resolve(value);
    }

    public static <V> Promise<V> rejected(EvaluationException error) {
        return reject(error);
    }

    public static <V> Promise<V> rejectedPromise(EvaluationException error) {
        return reject(error);
    }

    public static <V> Promise<V> failure(EvaluationException error) {
        return reject(error);
    }

    /**
     * Runs body on the default executor with the new promise and its resolve and reject callbacks.
     */
    public static <V> Promise<V> promise(Function3<? super Promise<V>, ? super Function1<? super V, Unit>, ? super Function1<? super EvaluationException, Unit>, Unit> body) {
        return new CancellablePromise<>(DEFAULT_EXECUTOR, body);
    }

    public static <V> Promise<V> fromPromise(Function3<? super Promise<V>, ? super Function1<? super V, Unit>, ? super Function1<? super EvaluationException, Unit>, Unit> body) {
        return promise(body);
    }

    /**
     * Resolves with every input's value in input order, or rejects with the first error.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Promise<List<Object>> all(List<? extends Promise<?>> promises) {
        return promise((Function3) new AllPromiseBody((List) promises, new CountDownLatch(promises.size()), new ConcurrentHashMap<>()));
    }
}
