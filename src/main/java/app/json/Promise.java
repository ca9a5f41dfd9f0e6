package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value, or an error, that becomes known later; continuations run once it is settled.
 */
public abstract class Promise<V> {
    public abstract <X> Promise<X> then(Function1<? super V, ? extends X> onResolved, Function1<? super EvaluationException, ? extends X> onRejected);

    public abstract Promise<V> recover(Function1<? super EvaluationException, ? extends V> onRejected);

    public abstract void onError(Function1<? super EvaluationException, Unit> onRejected);

    public abstract Promise<V> onFinally(Function0<Unit> onFinally);

    public abstract <X> Promise<X> chain(Function1<? super V, ? extends Promise<X>> onResolved, Function1<? super EvaluationException, ? extends Promise<X>> onRejected);

    public abstract Promise<V> recoverWith(Function1<? super EvaluationException, ? extends Promise<V>> onRejected);

    public abstract <X> Promise<X> flatMap(Function1<? super V, ? extends Promise<X>> onResolved);

    public abstract <X> Promise<X> map(Function1<? super V, ? extends X> onResolved);

    /**
     * Maps the value; when onResolved returns a promise, the result follows that promise instead.
     */
    @SuppressWarnings("unchecked")
    public <X> Promise<X> then(Function1<? super V, ? extends X> onResolved) {
        return flatMap(value -> {
            Object next = onResolved.invoke(value);
            return next instanceof Promise ? (Promise<X>) next : Flows.resolve((X) next);
        });
    }

    public <X> Promise<X> flatThen(Function1<? super V, ? extends Promise<X>> onResolved) {
        return flatMap(onResolved);
    }

    public <X> Promise<X> thenCompose(Function1<? super V, ? extends Promise<X>> onResolved) {
        return flatMap(onResolved);
    }

    public Promise<V> mapError(Function1<? super EvaluationException, ? extends Promise<V>> onRejected) {
        return recoverWith(onRejected);
    }

    public void catchError(Function1<? super EvaluationException, Unit> onRejected) {
        onError(onRejected);
    }

    /** Runs onResolved with the value, or onRejected with the error, once the promise settles. */
    public void subscribe(Function1<? super V, Unit> onResolved, Function1<? super EvaluationException, Unit> onRejected) {
        then(onResolved, onRejected);
    }

    /** Runs onResolved with the value once resolved; returns this promise for chaining. */
    public Promise<V> onSuccess(Function1<? super V, Unit> onResolved) {
        then(onResolved);
        return this;
    }

    /** Runs onRejected with the error once rejected; returns this promise for chaining. */
    public Promise<V> onFailure(Function1<? super EvaluationException, Unit> onRejected) {
        onError(onRejected);
        return this;
    }

    /** Runs onFinally once the promise settles either way, as {@link #onFinally}. */
    public Promise<V> doFinally(Function0<Unit> onFinally) {
        return onFinally(onFinally);
    }
}
