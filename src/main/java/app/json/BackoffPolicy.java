package app.json;

/**
 * Delay before the next attempt of a repeated request.
 */
public interface BackoffPolicy {
    long backoff(int attempt);
}
