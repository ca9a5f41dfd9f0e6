package app.metrics.log;

/**
 * Makes the current log's content: source collects its histogram entries.
 */
public final class PushTokenFactory {
    public final ByteArraySource source;

    public PushTokenFactory(ByteArraySource source) {
        this.source = source;
    }
}
