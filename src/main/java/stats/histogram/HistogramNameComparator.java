/*
 * Orders histograms by name with String.compareTo, case-sensitively. Both arguments are cast to
 * Histogram, so any other element type throws ClassCastException.
 */
package stats.histogram;

import java.util.Comparator;

public final class HistogramNameComparator implements Comparator {
    public static final HistogramNameComparator INSTANCE = new HistogramNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Histogram histogram1 = (Histogram) obj;
        Histogram histogram2 = (Histogram) obj2;
        return histogram1.name.compareTo(histogram2.name);
    }
}
