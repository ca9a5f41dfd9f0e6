package stats.histogram;

import app.metrics.histogram.HistogramIterator;

import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Iterator over the non-empty buckets of one sample: either its counts array or its single
 * sample (one bucket and its count).
 */
public class PushStorageFactory implements HistogramIterator {
    private final int[] ranges;
    private final AtomicIntegerArray counts;
    private final int singleBucket;
    private final int singleCount;
    private int index;

    /** Over a counts array. */
    public PushStorageFactory(int[] ranges, AtomicIntegerArray counts) {
        this.ranges = ranges;
        this.counts = counts;
        this.singleBucket = -1;
        this.singleCount = 0;
        this.index = 0;
        skipEmpty();
    }

    /** Over a single sample; a count of 0 gives an empty iterator. */
    public PushStorageFactory(int[] ranges, int bucket, int count) {
        this.ranges = ranges;
        this.counts = null;
        this.singleBucket = bucket;
        this.singleCount = count;
        this.index = count == 0 ? ranges.length : bucket;
    }

    private void skipEmpty() {
        while (counts != null && index < counts.length() && counts.get(index) == 0) {
            index++;
        }
    }

    @Override
    public boolean isDone() {
        return counts == null ? index != singleBucket : index >= counts.length();
    }

    @Override
    public int getMin() {
        return ranges[index];
    }

    @Override
    public long getMax() {
        return ranges[index + 1];
    }

    @Override
    public int getCount() {
        return counts == null ? singleCount : counts.get(index);
    }

    public int getBucketIndex() {
        return index;
    }

    @Override
    public void next() {
        if (counts == null) {
            index = ranges.length;
        } else {
            index++;
            skipEmpty();
        }
    }
}
