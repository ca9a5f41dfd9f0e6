package app.metrics.log;

import android.system.Os;
import android.system.OsConstants;
import android.util.DisplayMetrics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Device facts the metrics code reads: the display metrics once known, and the system's clock
 * ticks per second and page size (each read once, on first use of its holder).
 */
public final class MetricsLog {
    public static final AtomicReference<DisplayMetrics> displayMetrics = new AtomicReference<>();

    public static final class ClockTicks {
        public static final long value = sysconf(OsConstants._SC_CLK_TCK, 100L);
    }

    public static final class PageSize {
        public static final long value = sysconf(OsConstants._SC_PAGESIZE, 4096L);
    }

    /** The fallback stands when the call fails or answers nothing usable. */
    static long sysconf(int name, long fallback) {
        try {
            long value = Os.sysconf(name);
            return value > 0 ? value : fallback;
        } catch (Throwable e) {
            return fallback;
        }
    }
}
