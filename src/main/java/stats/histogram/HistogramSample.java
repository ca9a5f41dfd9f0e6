/*
 * Base for histogram snapshots and live stores. Totals live in a shared HistogramCounters, and
 * subclasses handle the buckets through applyBuckets, so add and subtractSample combine both
 * parts.
 */
package stats.histogram;

public abstract class HistogramSample {
    public final HistogramCounters data;

    public HistogramSample(long min, HistogramCounters data) {
        this.data = data;
        // The given min is applied only while data.min is 0, so a nonzero min already on shared
        // counters is kept.
        if (data.min == 0L) {
            data.min = min;
        }
    }

    public abstract boolean applyBuckets(PushStorageFactory buckets, int factor);

    public abstract int getBucketCount();

    public abstract PushStorageFactory getBuckets();

    public void add(HistogramSample sample) {
        // Totals are combined first, then buckets, with 0 as the second applyBuckets argument;
        // subtractSample passes 1.
        addSample(sample.getSum(), sample.getSumSquares(), sample.getCount());
        applyBuckets(sample.getBuckets(), 0);
    }

    public void addSample(long value, long samples, int count) {
        this.data.sum.getAndAdd(value);
        this.data.sumOfSquares.getAndAdd(samples);
        this.data.count.getAndAdd(count);
    }

    public int getCount() {
        return this.data.count.get();
    }

    public void subtractSample(HistogramSample sample) {
        // For example, subtracting sum 30 and count 3 from sum 50 and count 5 leaves sum 20 and
        // count 2.
        addSample(-sample.getSum(), -sample.getSumSquares(), -sample.getCount());
        applyBuckets(sample.getBuckets(), 1);
    }

    public long getSum() {
        return this.data.sum.get();
    }

    public long getSumSquares() {
        return this.data.sumOfSquares.get();
    }

    /** The non-empty buckets, in bucket order. */
    public app.metrics.histogram.HistogramIterator bucketIterator() {
        return getBuckets();
    }
}
