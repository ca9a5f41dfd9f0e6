package app.json;

/**
 * Error that rejects a promise or stops an evaluation; the base of the library's errors.
 */
public class EvaluationException extends RuntimeException {
    public EvaluationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Default-argument form: mask bit 2 leaves the cause out.
     */
    public EvaluationException(String message, Throwable cause, int mask) {
        this(message, (mask & 2) != 0 ? null : cause);
    }

    public EvaluationException(Throwable cause) {
        this(String.valueOf(cause.getMessage()), cause);
    }
}
