package app.metrics.log;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;

import app.metrics.util.DelayedTask;
import pulse.battery.PulseClient;
import stats.histogram.HistogramHolder;
import stats.histogram.HistogramRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

/**
 * The metrics service: owns the network monitor, whose type changes reach networkTracker
 * through ConnectionListener, and the metrics log. A log (LogRequest) holds the app's events and
 * the histograms' new samples, one record each; the initial log holds the app's start, and
 * uploadScheduler closes an ongoing log every LOG_INTERVAL. Closed logs go gzipped to the
 * reporter, which uploads them on executor to the address of the setting UPLOAD_URL_PROPERTY.
 */
public class MetricsService {
    public static final String UPLOAD_URL_PROPERTY = "metrics.upload.url";
    public static final long LOG_INTERVAL = TimeUnit.MINUTES.toMillis(5);

    public final NetworkMonitor networkMonitor;
    public final NetworkTracker networkTracker;
    public final LogContext logContext = new LogContext(new PushTokenFactory(new ByteArraySource("")));
    public final HistogramHolder histograms = new HistogramHolder(new LogBuilder(this));
    public final UploadSession reporter;
    public final DelayedTask uploadScheduler = new DelayedTask(this::closeOngoingLog, LOG_INTERVAL);
    /** Set once the initial log is made and the timers run. */
    public boolean logStarted;

    /** The log being built. */
    public static final class LogContext {
        public final PushTokenFactory factory;

        public LogContext(PushTokenFactory factory) {
            this.factory = factory;
        }
    }

    public MetricsService(Context context, Executor executor) {
        this.networkMonitor = new NetworkMonitor(context, new ConnectionListener(this));
        this.networkTracker = new NetworkTracker(this.networkMonitor);
        this.reporter = new UploadSession(new PulseClient(executor, System.getProperty(UPLOAD_URL_PROPERTY)),
                new LogStreams(new LogStore(20), new LogStore(8)));
    }

    /** The first log: the app's start, with the samples the histograms hold so far. */
    public void createInitialLog() {
        LogRecord start = new LogRecord();
        start.data = "app_start".getBytes(StandardCharsets.UTF_8);
        start.timestampMs = System.currentTimeMillis();
        closeLog(reporter.logStreams.initialLogs, new LogRecord[]{start});
    }

    private void closeOngoingLog() {
        closeLog(reporter.logStreams.ongoingLogs, LogRecord.getEmptyRecords());
        uploadScheduler.schedule();
    }

    private void closeLog(LogStore store, LogRecord[] events) {
        ByteArraySource source = logContext.factory.source;
        histograms.prepareDeltas(HistogramRegistry.getHistograms());
        LogRequest log = new LogRequest();
        log.events = events;
        log.records = new LogRecord[source.entries.size()];
        for (int i = 0; i < log.records.length; i++) {
            log.records[i] = new LogRecord();
            log.records[i].data = MessageNano.toByteArray(source.entries.get(i));
        }
        source.entries.clear();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(MessageNano.toByteArray(log));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store.storeLog(bytes.toByteArray());
    }
}
