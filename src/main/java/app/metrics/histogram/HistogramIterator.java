package app.metrics.histogram;

/**
 * Walks the non-empty buckets of a histogram sample; each bucket covers [min, max) and holds
 * count samples.
 */
public interface HistogramIterator {
    boolean isDone();

    int getMin();

    long getMax();

    int getCount();

    void next();
}
