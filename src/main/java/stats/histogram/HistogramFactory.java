/*
 * Entry points that create or fetch registered histograms. Exponential ones go through
 * ExponentialHistogram.create after the long bounds are saturated to int. Linear ones go through
 * LinearHistogramBuilder after buildBucketSpec corrects the arguments, so every histogram built
 * here passes the same argument checks and the same registry lookup by name.
 */
package stats.histogram;

public class HistogramFactory {
    public static Histogram createExponential(String name, long min, long max, int numBuckets) {
        return ExponentialHistogram.create(name, Histogram.toIntClamped(min), Histogram.toIntClamped(max), numBuckets);
    }

    public static Histogram createLinear(String name, int max) {
        // Asks for max + 1 buckets from 1 to max. For example, max 10 gives 11 buckets, exactly
        // the max - min + 2 limit, so valid stays set.
        ExponentialHistogram.BucketSpec spec = ExponentialHistogram.buildBucketSpec(1, max, max + 1);
        return new LinearHistogram.LinearHistogramBuilder(name, spec.minimum, spec.maximum, spec.bucketCount).getOrCreate();
    }

    public static Histogram createDefaultLinear(String name) {
        // Fixed layout from 1 to 101 with 102 buckets.
        ExponentialHistogram.BucketSpec spec = ExponentialHistogram.buildBucketSpec(1, 101, 102);
        return new LinearHistogram.LinearHistogramBuilder(name, spec.minimum, spec.maximum, spec.bucketCount).getOrCreate();
    }

    public static Histogram createHistogram(String name, long min, long max, int numBuckets) {
        return createExponential(name, min, max, numBuckets);
    }

    /** A count histogram: 1 to max in 50 exponential buckets. */
    public static Histogram createCounts(String name, int max) {
        return ExponentialHistogram.create(name, 1, max, 50);
    }
}
