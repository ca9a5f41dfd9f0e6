package app.metrics.log;

import android.content.Context;

/**
 * The metrics service: owns the network monitor, whose type changes reach networkTracker
 * through ConnectionListener.
 */
public class MetricsService {
    public final NetworkMonitor networkMonitor;
    public final NetworkTracker networkTracker;
    public final LogContext logContext = new LogContext(new PushTokenFactory(new ByteArraySource("")));

    /** The log being built. */
    public static final class LogContext {
        public final PushTokenFactory factory;

        public LogContext(PushTokenFactory factory) {
            this.factory = factory;
        }
    }

    public MetricsService(Context context) {
        this.networkMonitor = new NetworkMonitor(context, new ConnectionListener(this));
        this.networkTracker = new NetworkTracker(this.networkMonitor);
    }
}
