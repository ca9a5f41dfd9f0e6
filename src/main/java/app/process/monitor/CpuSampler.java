/*
 * Records one value per call into a histogram kept per process name, creating each histogram the
 * first time its name is seen. Every histogram spans 10 up to maxDuration milliseconds with 100
 * buckets. The recorded value is derived from CPU time, frame rate, the configured interval and
 * uptime. The map persists across calls, so later samples for the same name accumulate in the same
 * histogram.
 */
package app.process.monitor;

import android.util.DisplayMetrics;

import androidx.collection.SimpleArrayMap;

import app.metrics.log.MetricsLog;

import stats.histogram.Histogram;
import stats.histogram.HistogramFactory;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class CpuSampler {
    public static final long defaultPeriod;
    public final long interval;
    public final long maxDuration;
    
    public final SimpleArrayMap<String, Histogram> histogramMap;

    static {
        // reading this field makes sure MetricsLog is initialized
        AtomicReference<DisplayMetrics> displayMetrics = MetricsLog.displayMetrics;
        defaultPeriod = MetricsLog.ClockTicks.value;
    }
    
    public void recordSample(String processName, long cpuTimeMs,
                             long uptimeMs, long targetFrameRate){
        // Integer arithmetic, truncated at each division: cpuTimeMs=50, targetFrameRate=60,
        // interval=100, uptimeMs=1000 gives 3,000,000 / 100 / 1000 = 30. A zero interval or
        // uptimeMs throws ArithmeticException.
        long percent = cpuTimeMs * 1000L * targetFrameRate
            / interval / uptimeMs;
        Histogram hist;
        // A null result means no histogram exists yet for this name, which triggers creation
        // below.
        hist = histogramMap.getOrDefault(processName, null);
        if(hist == null){
            long max = maxDuration;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // toMillis on a MILLISECONDS unit leaves the values unchanged, so the bounds are 10
            // and maxDuration.
            hist = HistogramFactory.createHistogram(processName, unit.toMillis(10), unit.toMillis(max), 100);
            histogramMap.put(processName, hist);
        } 
        hist.addTimeSample(percent, TimeUnit.MILLISECONDS);
    }
    
    public CpuSampler(){
        // Default maximum duration is 500,000.
        this(defaultPeriod, 500_000L);
    }
    
    public CpuSampler(long period, long maxDuration){
        histogramMap = new SimpleArrayMap<>();
        interval = period;
        this.maxDuration = maxDuration;
    }
}
