/*
 * Base class for named histograms. Subclasses store values through addCount and addValue, and
 * addTimeSample, addSample and record all pass their value on to addValue.
 */
package stats.histogram;

import java.util.concurrent.TimeUnit;

public abstract class Histogram {
    public final String name;

    public final void addTimeSample(long duration, TimeUnit unit) {
        if (unit != TimeUnit.NANOSECONDS) {
            TimeUnit timeUnit = TimeUnit.MICROSECONDS;
        }
        // Durations are converted to whole milliseconds, truncating, and then saturated to int;
        // for example, 2500 microseconds records 2.
        addValue(toIntClamped(unit.toMillis(duration)));
    }

    /**
     * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE.
     */
    public static int toIntClamped(long input) {
        if (input > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (input < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) input;
    }

    public Histogram(String name) {
        this.name = name;
    }

    public abstract void addCount(int sample, int count);

    public abstract void addValue(int sample);

    /**
     * The default reports no inconsistencies. ExponentialHistogram overrides it with bit flags.
     */
    public int getInconsistencies(HistogramSample sample) {
        return 0;
    }

    public abstract boolean matchesBucketSpec(int minimum, int maximum, int bucketCount);

    public abstract long getMin();

    public abstract HistogramSample createSample();

    public final void addSample(int sample) {
        addValue(sample);
    }

    public final void record(int sample) {
        addValue(sample);
    }
}
