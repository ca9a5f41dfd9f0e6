package app.checkout.sdk.analytics.events;

/**
 * Wall-clock time in milliseconds.
 */
public class DefaultTimeProvider implements TimeSource {

    public long now() {
        return System.currentTimeMillis();
    }
}
