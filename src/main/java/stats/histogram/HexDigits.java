package stats.histogram;

import app.util.AppHelpers;

import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * The samples of one histogram over a bucket layout. Until two buckets are used, samples sit in
 * the single-sample slot (data.overflow, see AppHelpers.accumulateSingleSample); then the counts
 * array is allocated and the slot's samples move into it.
 */
public class HexDigits extends HistogramSample {
    public final BucketLayout layout;
    private volatile AtomicIntegerArray counts;

    public HexDigits(long min, BucketLayout layout) {
        super(min, new HistogramCounters());
        this.layout = layout;
    }

    /** The bucket holding value: the last one whose lower bound is at most value. */
    public int getBucketIndex(int value) {
        int[] ranges = layout.ranges;
        int low = 0;
        int high = layout.size() - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (ranges[mid] <= value) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    public AtomicIntegerArray getCountsArray() {
        return counts;
    }

    public void allocateCounts() {
        synchronized (this) {
            if (counts == null) {
                counts = new AtomicIntegerArray(layout.size());
            }
        }
        moveSingleSampleToCounts();
    }

    /** Disables the slot and adds what it held to the counts array. */
    public void moveSingleSampleToCounts() {
        int single = data.overflow.getAndSet(-1);
        if (single != 0 && single != -1) {
            counts.addAndGet(single >>> 16, single & 0xffff);
        }
    }

    @Override
    public boolean applyBuckets(PushStorageFactory buckets, int factor) {
        while (!buckets.isDone()) {
            int bucket = buckets.getBucketIndex();
            int count = buckets.getCount();
            if (factor == 0 && counts == null && AppHelpers.accumulateSingleSample(data.overflow, bucket, count)) {
                if (counts != null) {
                    moveSingleSampleToCounts();
                }
            } else {
                if (counts == null) {
                    allocateCounts();
                }
                counts.addAndGet(bucket, factor == 0 ? count : -count);
            }
            buckets.next();
        }
        return true;
    }

    @Override
    public int getBucketCount() {
        int total = 0;
        int single = data.overflow.get();
        if (single != 0 && single != -1) {
            total += single & 0xffff;
        }
        AtomicIntegerArray array = counts;
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                total += array.get(i);
            }
        }
        return total;
    }

    @Override
    public PushStorageFactory getBuckets() {
        AtomicIntegerArray array = counts;
        if (array != null) {
            return new PushStorageFactory(layout.ranges, array);
        }
        int single = data.overflow.get();
        if (single == 0 || single == -1) {
            return new PushStorageFactory(layout.ranges, 0, 0);
        }
        return new PushStorageFactory(layout.ranges, single >>> 16, single & 0xffff);
    }
}
