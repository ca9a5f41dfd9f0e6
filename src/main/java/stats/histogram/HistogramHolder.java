package stats.histogram;

import app.metrics.log.LogBuilder;

import androidx.collection.SparseArrayCompat;

import java.util.concurrent.atomic.AtomicBoolean;

public class HistogramHolder {
    public final LogBuilder client;
    public final SparseArrayCompat<Integer> pendingValues = new SparseArrayCompat<>(10);
    /**
     * Starts false. The atomic flag lets exactly one compareAndSet win across threads.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public HistogramHolder(LogBuilder client) {
        this.client = client;
    }
}
