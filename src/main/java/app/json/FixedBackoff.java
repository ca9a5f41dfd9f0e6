/*
 * Backoff policy that waits the same time before every attempt.
 */
package app.json;

public class FixedBackoff implements BackoffPolicy {
    public final long delayMillis;

    public FixedBackoff(long j) {
        this.delayMillis = j;
    }

    @Override
    public long backoff(int i) {
        return this.delayMillis;
    }
}
