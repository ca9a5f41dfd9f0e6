package stats.histogram;

import app.metrics.log.LogBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

public class HistogramHolder {
    public final LogBuilder client;
    public final l.f.e<Integer> pendingValues = new l.f.e<>(10);
    /**
     * Starts false. The atomic flag lets exactly one compareAndSet win across threads.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public HistogramHolder(LogBuilder client) {
        this.client = client;
    }
}
