package stats.histogram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide histograms by name, and the bucket layouts they share: equal layouts are kept
 * once. Every access holds LOCK.
 */
public class HistogramRegistry {
    public static final Object LOCK = new Object();
    public static HistogramRegistry registry;

    public final Map<BucketLayout, BucketLayout> histograms = new HashMap<>();
    public final Map<String, Histogram> byName = new HashMap<>();

    /** Creates the registry on first use. Callers hold LOCK. */
    public static void init() {
        if (registry == null) {
            registry = new HistogramRegistry();
        }
    }

    public static Histogram find(String name) {
        synchronized (LOCK) {
            init();
            return registry.byName.get(name);
        }
    }

    /**
     * Returns the histogram already registered under the same name if another thread was first,
     * else registers and returns this one.
     */
    public static Histogram register(Histogram histogram) {
        synchronized (LOCK) {
            init();
            Histogram existing = registry.byName.get(histogram.name);
            if (existing != null) {
                return existing;
            }
            registry.byName.put(histogram.name, histogram);
            return histogram;
        }
    }

    /** Every histogram registered so far. */
    public static List<Histogram> getHistograms() {
        synchronized (LOCK) {
            init();
            return new ArrayList<>(registry.byName.values());
        }
    }
}
