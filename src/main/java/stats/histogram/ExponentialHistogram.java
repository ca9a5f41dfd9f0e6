/*
 * Records int values into buckets whose bounds grow geometrically from min to max. create cleans
 * the arguments with buildBucketSpec and passes them to HistogramBuilder.getOrCreate. That method
 * returns the histogram already registered under the name, or builds a BucketLayout, reuses an
 * equal layout from HistogramRegistry and registers a new instance. addCount clamps each value and
 * adds it, along with the running totals, either as a single sample or into an atomic counts array
 * allocated on demand. createSample moves what has accumulated into a snapshot and adds it to
 * sampleCounts, so each snapshot holds only the values since the previous one.
 */
package stats.histogram;

import android.util.Log;

import app.util.AppHelpers;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class ExponentialHistogram extends Histogram {
    /**
     * Live counts since the last createSample. They are built with the hash of the name as their
     * min, and sampleCounts and every snapshot reuse that min.
     */
    public final HexDigits counts;
    /**
     * Running total of every snapshot that createSample has taken.
     */
    public final HexDigits sampleCounts;

    public ExponentialHistogram(String name, BucketLayout counts) {
        super(name);
        this.counts = new HexDigits(AppHelpers.hashName(name), counts);
        this.sampleCounts = new HexDigits(this.counts.data.min, counts);
    }

    /**
     * Logs once if buildBucketSpec changed any argument, then returns the registered histogram for
     * the name, creating it when absent.
     */
    public static Histogram create(String name, int min, int max, int numBuckets) {
        BucketSpec spec = buildBucketSpec(min, max, numBuckets);
        if (!spec.valid) {
            Log.e("Histogram", "Requested histogram construction arguments were changed. See details above.");
        }
        return new HistogramBuilder(name, ExponentialHistogram.class, spec.minimum, spec.maximum, spec.bucketCount).getOrCreate();
    }

    @Override // stats.histogram.Histogram
    public void addCount(int i, int i2) {
        // Values are clamped to 0..2147483646, which keeps them below the Integer.MAX_VALUE last
        // bound; for example, -5 is recorded as 0. A count of zero or less records nothing.
        int value = 2147483646;
        if (i <= 2147483646) {
            value = i;
        }
        if (value < 0) {
            value = 0;
        }
        if (i2 <= 0) {
            return;
        }
        HexDigits samples = this.counts;
        int bucket = samples.getBucketIndex(value);
        AtomicIntegerArray array = samples.getCountsArray();
        // While no counts array exists, values are first offered to the single-sample slot kept in
        // the overflow counter. When accumulateSingleSample returns false, the array is allocated
        // and the value goes into it.
        if (array == null) {
            int[] ranges = samples.layout.ranges;
            int limit = ranges.length < 2 ? Integer.MAX_VALUE : ranges[ranges.length - 2];
            if (AppHelpers.accumulateSingleSample(samples.data.overflow, bucket, i2)) {
                long count = i2;
                // The second total adds value times count only for values below the second-to-last
                // ranges entry; larger values add zero.
                samples.addSample(value * 1L * count, count * ((value < limit ? value : 0) * 1L), i2);
                // Checked again because the array may have been allocated after the first check.
                // The single sample is then moved into it so its count is not lost.
                if (samples.getCountsArray() != null) {
                    samples.moveSingleSampleToCounts();
                }
                return;
            }
            samples.allocateCounts();
        }
        samples.getCountsArray().addAndGet(bucket, i2);
        int[] ranges = samples.layout.ranges;
        int limit = ranges.length >= 2 ? ranges[ranges.length - 2] : Integer.MAX_VALUE;
        long count = i2 * 1L;
        samples.addSample(value * count, (value < limit ? value : 0) * count, i2);
    }

    @Override // stats.histogram.Histogram
    public void addValue(int value) {
        addCount(value, 1);
    }

    public static final class BucketSpec {
        public int bucketCount;
        public int maximum;
        public int minimum;
        public boolean valid;
    }

    public static class HistogramBuilder {
        public int bucketCount;
        public String histogramName;
        public Class<? extends Histogram> histogramClass;
        public int minValue;
        public int maxValue;

        public HistogramBuilder(String name, Class<? extends Histogram> cls, int min, int max, int numBuckets) {
            this.histogramName = name;
            this.histogramClass = cls;
            this.minValue = min;
            this.maxValue = max;
            this.bucketCount = numBuckets;
        }

        public Histogram getOrCreate() {
            // A histogram already registered under the name is reused without building any layout.
            Histogram histogram = HistogramRegistry.find(histogramName);
            if (histogram == null) {
                BucketLayout spec = createBucketSpec();
                // Under the registry lock, a layout equal to one already registered is replaced by
                // that one, so histograms with the same bounds share a single BucketLayout.
                synchronized (HistogramRegistry.LOCK) {
                    HistogramRegistry.init();
                    BucketLayout existing = HistogramRegistry.registry.histograms.getOrDefault(spec, null);
                    if (existing == null) {
                        HistogramRegistry.registry.histograms.put(spec, spec);
                    } else {
                        spec = existing;
                    }
                }
                // A builder given zero buckets takes its count, min and max from the layout, so
                // the checks below compare against the layout.
                if (bucketCount == 0) {
                    bucketCount = spec.size();
                    int[] ranges = spec.ranges;
                    minValue = ranges[1];
                    maxValue = ranges[bucketCount - 1];
                }
                histogram = HistogramRegistry.register(build(spec));
            }
            // Reusing a name with another histogram class, or with a different min, max or bucket
            // count, throws IllegalStateException instead of returning the existing histogram.
            if (histogramClass != histogram.getClass()) {
                throw new IllegalStateException("Histogram " + histogramName + " has mismatched type");
            } else if (bucketCount != 0 && !histogram.matchesBucketSpec(minValue, maxValue, bucketCount)) {
                throw new IllegalStateException("Histogram " + histogramName + " has mismatched construction arguments");
            } else {
                return histogram;
            }
        }

        public BucketLayout createBucketSpec() {
            BucketLayout spec = new BucketLayout(this.bucketCount + 1);
            int bucketCount = minValue;
            // Each bound spreads the remaining log distance to max evenly over the buckets left,
            // then rounds. If rounding does not pass the current bound (held in the local
            // bucketCount), the bound steps up by one, so bounds always strictly increase. With
            // min 1, max 100 and size() 5: i=2 gives round(exp(ln 100 / 3)) = 5, i=3 gives round(5
            // * sqrt(20)) = 22, and i=4 gives 100. Integer.MAX_VALUE then closes the layout.
            double mx = Math.log(maxValue);
            spec.ranges[1] = bucketCount;
            int skippedBuckets = spec.size();
            for (int i = 2; i < skippedBuckets; i++) {
                double mn = Math.log(bucketCount);
                int limit = (int) Math.round(Math.exp(mn + ((mx - mn) / (skippedBuckets - i))));
                if (limit > bucketCount) {
                    bucketCount = limit;
                } else {
                    bucketCount++;
                }
                spec.ranges[i] = bucketCount;
            }
            spec.ranges[spec.size()] = Integer.MAX_VALUE;
            // The stored hash lets getInconsistencies detect ranges that changed after the layout
            // was built.
            spec.hash = spec.computeHash();
            return spec;
        }

        public Histogram build(BucketLayout counts) {
            return new ExponentialHistogram(histogramName, counts);
        }
    }

    @Override // stats.histogram.Histogram
    public int getInconsistencies(HistogramSample histogramSample) {
        // Returns a bit set. Bit 1 means the layout hash no longer matches, bit 2 means the lower
        // bounds do not strictly increase, bit 4 means the sample's count exceeds its bucket total
        // by more than 5, and bit 8 means it falls short by more than 5. For example, a count of
        // 110 with buckets totalling 100 gives 4.
        int i = 0;
        int previous = -1;
        int index = 0;
        while (index < bucketCount()) {
            int bound = bucketLowerBound(index);
            if (previous >= bound) {
                i |= 2;
            }
            index++;
            previous = bound;
        }
        BucketLayout layout = this.counts.layout;
        if (layout.hash != layout.computeHash()) {
            i |= 1;
        }
        long delta = histogramSample.getCount() - histogramSample.getBucketCount();
        if (delta != 0L) {
            int difference = (int) delta;
            // A difference that does not fit in an int is treated as Integer.MAX_VALUE.
            if (difference != delta) {
                difference = Integer.MAX_VALUE;
            }
            if (difference > 0) {
                if (difference > 5) {
                    i |= 4;
                }
            } else if (-difference > 5) {
                i |= 8;
            }
        }
        return i;
    }

    @Override // stats.histogram.Histogram
    public boolean matchesBucketSpec(int min, int max, int numBuckets) {
        // Matches only when the bucket count, the first bound ranges[1] and the bound at size() -
        // 1 all equal the arguments. With fewer than two entries, both bounds read as -1.
        if (numBuckets == bucketCount()) {
            BucketLayout layout = this.counts.layout;
            int lastBound = -1;
            if (min == (layout.size() < 2 ? -1 : layout.ranges[1])) {
                BucketLayout currentLayout = this.counts.layout;
                if (currentLayout.size() >= 2) {
                    lastBound = currentLayout.ranges[currentLayout.size() - 1];
                }
                if (max == lastBound) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // stats.histogram.Histogram
    public long getMin() {
        return this.counts.data.min;
    }

    @Override // stats.histogram.Histogram
    public HistogramSample createSample() {
        // The snapshot copies the live counts and is then subtracted from them, so values added in
        // between stay for the next snapshot. For example, 7 recorded values give a sample with
        // count 7 and leave the live count at 0 if nothing else arrived.
        HexDigits sample = new HexDigits(this.counts.data.min, this.counts.layout);
        sample.add(this.counts);
        this.counts.subtractSample(sample);
        this.sampleCounts.add(sample);
        return sample;
    }

    public int bucketCount() {
        return this.counts.layout.size();
    }

    public int bucketLowerBound(int index) {
        return this.counts.layout.ranges[index];
    }

    public static BucketSpec buildBucketSpec(int min, int max, int numBuckets) {
        BucketSpec spec = new BucketSpec();
        spec.valid = true;
        spec.minimum = min;
        spec.maximum = max;
        spec.bucketCount = numBuckets;
        int numBuckets2 = spec.minimum;
        // min below 1 becomes 1 and max is capped at Integer.MAX_VALUE - 1, so max - min + 2 below
        // stays within int range when min is at most max. These two caps and the 16384 cap leave
        // valid set.
        if (numBuckets2 < 1) {
            spec.minimum = 1;
        }
        int maximum2 = spec.maximum;
        if (maximum2 >= Integer.MAX_VALUE) {
            spec.maximum = Integer.MAX_VALUE - 1;
        }
        int numBuckets3 = spec.bucketCount;
        if (numBuckets3 >= 16384) {
            spec.bucketCount = 16384 - 1;
        }
        // Each correction from here on clears valid, which makes create log its summary error.
        if (spec.minimum > spec.maximum) {
            Log.e("Histogram", "Minimum value is greater than maximum value, they were swaped.");
            spec.valid = false;
            int temp = spec.minimum;
            spec.minimum = spec.maximum;
            spec.maximum = temp;
        }
        int numBuckets4 = spec.bucketCount;
        // The bucket count is forced into 3..502 and then to at most max - min + 2. For example,
        // min 1, max 5 and 10 buckets ends with 6 buckets and valid false.
        if (numBuckets4 < 3) {
            Log.e("Histogram", String.format(Locale.US, "Minimum number backets was increased to 3 instead of requested %d.", Integer.valueOf(numBuckets4)));
            spec.valid = false;
            spec.bucketCount = 3;
        }
        int numBuckets5 = spec.bucketCount;
        if (numBuckets5 > 502) {
            Log.e("Histogram", String.format(Locale.US, "Number buckets was limited to 500 instead of requested %d.", Integer.valueOf(numBuckets5)));
            spec.valid = false;
            spec.bucketCount = 502;
        }
        int range = spec.maximum;
        int absRange = (range - spec.minimum) + 2;
        int limitedValue = spec.bucketCount;
        if (limitedValue > absRange) {
            Log.e("Histogram", String.format(Locale.US, "Number buckets was limited to %d according to minimum and maximum value.", Integer.valueOf(absRange)));
            spec.valid = false;
            spec.bucketCount = absRange;
        }
        return spec;
    }
}
