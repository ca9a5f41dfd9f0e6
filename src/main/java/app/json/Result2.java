/*
 * Success-or-failure result: a non-null error marks failure, and otherwise the value sits in a
 * ValueHolder, so a null value still counts as success. Accessors either return null on failure or
 * throw the stored EvaluationException.
 */
package app.json;

public class Result2<T> {
    public final EvaluationException error;
    public final ValueHolder<T> valueHolder;

    public Result2(T t, EvaluationException evaluationException) {
        // A given error wins: the value is dropped and valueHolder stays null, so new Result2(x,
        // err) is a failure holding err.
        this.valueHolder = evaluationException == null ? new ValueHolder<>(t) : null;
        this.error = evaluationException;
    }

    public boolean isSuccess() {
        return this.error == null;
    }

    public boolean isFailure() {
        return this.error != null;
    }

    public T getOrNull() {
        if (isFailure()) {
            return null;
        }
        return getValue();
    }

    /** The same as {@link #getOrNull}. */
    public T valueOrNull() {
        return getOrNull();
    }

    public T getOrThrow() {
        if (isFailure()) {
            // Throws the stored EvaluationException itself rather than wrapping it.
            throw getError();
        }
        return getValue();
    }

    public EvaluationException getError() {
        EvaluationException returnValue$iv = this.error;
        if (returnValue$iv == null) {
            // Reached only when this is called on a success.
            throw new RuntimeException("Got unexpected null");
        }
        return returnValue$iv;
    }

    public T getValue() {
        ValueHolder<T> returnValue$iv = this.valueHolder;
        if (returnValue$iv == null) {
            // Reached only when this is called on a failure; a success holding null returns null
            // instead.
            throw new RuntimeException("Got unexpected null");
        }
        return returnValue$iv.value;
    }

    /**
     * The form the payment mappers call: the value, or the stored error thrown.
     */
    public T unwrap() {
        return getOrThrow();
    }

    public T get() {
        return getOrThrow();
    }
}
