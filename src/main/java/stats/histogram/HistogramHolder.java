package stats.histogram;

import app.metrics.log.LogBuilder;

import androidx.collection.SparseArrayCompat;

import java.util.Collections;
import java.util.List;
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

    /**
     * Hands each histogram's samples since the last call to the log builder, in name order; a
     * histogram with no new sample is left out.
     */
    @SuppressWarnings("unchecked")
    public void prepareDeltas(List<Histogram> histograms) {
        Collections.sort(histograms, HistogramNameComparator.INSTANCE);
        for (Histogram histogram : histograms) {
            HistogramSample sample = histogram.createSample();
            if (sample.getCount() != 0) {
                client.buildLog(histogram, sample);
            }
        }
    }
}
