package app.metrics.log;

import stats.histogram.Histogram;
import stats.histogram.HistogramFactory;

/**
 * Uploads the logs of logStreams through client, one at a time, paced by scheduler: UploadTask
 * sends the staged log, UploadResultHandler takes the answer.
 */
public class UploadSession {
    public final PushNotificationFactory client;
    public final LogStreams logStreams;
    public final LogStreams logStore;
    public final BackoffScheduler scheduler;
    public BackendRequestAlt request;
    public boolean enabled;
    public boolean uploading;
    public boolean uploadInProgress;
    /** When the current wait began (elapsed realtime), -1 when none is measured. */
    public long startTimeMs = -1L;

    public UploadSession(PushNotificationFactory client, LogStreams logStreams) {
        this.client = client;
        this.logStreams = logStreams;
        this.logStore = logStreams;
        this.scheduler = new BackoffScheduler(new UploadTask(this));
    }

    /** Lets uploads run; the first pass comes after the scheduler's initial delay. */
    public void start() {
        enabled = true;
        scheduler.schedule(BackoffScheduler.initialDelay);
    }

    public static final class Stats {
        public static final Histogram uploadDelay = HistogramFactory.createExponential("Metrics.UploadDelay", 1, 60, 50);
    }

    public static final class ResponseCodeHistogram {
        public static final Histogram histogram = HistogramFactory.createExponential("Metrics.UploadResponseCode", 1, 599, 50);
    }

    public static final class DiscardedLogSizeHistogram {
        public static final Histogram histogram = HistogramFactory.createExponential("Metrics.DiscardedLogSize", 1, 10_000_000, 50);
    }

    public static final class UploadedLogSizeHistogram {
        public static final Histogram histogram = HistogramFactory.createExponential("Metrics.UploadedLogSizeKB", 1, 10_000, 50);
    }
}
