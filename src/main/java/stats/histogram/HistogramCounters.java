/*
 * Shared totals behind a sample: an atomic sum, a second sum, a count, and an overflow slot that
 * ExponentialHistogram uses for single samples. min is a plain field that HistogramSample sets
 * once.
 */
package stats.histogram;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class HistogramCounters {
    public final AtomicInteger count;
    public final AtomicInteger overflow;
    public long min;
    public final AtomicLong sum;
    public final AtomicLong sumOfSquares;

    public HistogramCounters() {
        this.sum = new AtomicLong(0);
        this.sumOfSquares = new AtomicLong(0);
        this.count = new AtomicInteger(0);
        this.overflow = new AtomicInteger(0);
    }
}
