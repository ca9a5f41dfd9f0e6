/*
 * Histogram with evenly spaced bounds. It records exactly like ExponentialHistogram; only its
 * builder differs. The builder builds a LinearHistogram, so getOrCreate's class check expects this
 * type, and it lays the bounds out linearly between min and max.
 */
package stats.histogram;

public class LinearHistogram extends ExponentialHistogram {
    public LinearHistogram(String name, BucketLayout counts) {
        super(name, counts);
    }

    public static class LinearHistogramBuilder extends HistogramBuilder {
        public LinearHistogramBuilder(String name, int min, int max, int numBuckets) {
            super(name, LinearHistogram.class, min, max, numBuckets);
        }

        @Override // stats.histogram.ExponentialHistogram.HistogramBuilder
        public Histogram build(BucketLayout counts) {
            return new LinearHistogram(histogramName, counts);
        }

        @Override // stats.histogram.ExponentialHistogram.HistogramBuilder
        public BucketLayout createBucketSpec() {
            BucketLayout spec = new BucketLayout(this.bucketCount + 1);
            double mn = minValue;
            double mx = maxValue;
            int skippedBuckets = spec.size();
            for (int i2 = 1; i2 < skippedBuckets; i2++) {
                // Bound i interpolates from min at i = 1 to max at i = size() - 1 and is rounded
                // by adding 0.5. For example, min 1, max 11 and size() 12 make bound i equal to i.
                spec.ranges[i2] = (int) ((((mx * ((double) (i2 - 1))) + (((double) (skippedBuckets - 1 - i2)) * mn)) / ((double) (skippedBuckets - 2))) + 0.5d);
            }
            spec.ranges[spec.size()] = Integer.MAX_VALUE;
            spec.hash = spec.computeHash();
            return spec;
        }
    }
}
