/*
 * Holds a settled promise's outcome as one of two subclasses: Success with its value, or Failure
 * with its EvaluationException.
 */
package app.json;

/**
 * Outcome of a settled promise: a value or an error.
 */
public abstract class Result<V, E extends EvaluationException> {
    /**
     * Private, so only the nested Success and Failure can extend it.
     */
    private Result() {
    }

    public static final class Success<V, E extends EvaluationException> extends Result<V, E> {
        public final V value;

        public Success(V value) {
            this.value = value;
        }
    }

    public static final class Failure<V, E extends EvaluationException> extends Result<V, E> {
        public final E error;

        public Failure(E error) {
            this.error = error;
        }
    }
}
