package app.metrics.log;

import android.content.Context;

/**
 * The metrics service: owns the network monitor, whose type changes reach networkTracker
 * through ConnectionListener.
 */
public class MetricsService {
    public final NetworkMonitor networkMonitor;
    public final NetworkTracker networkTracker;

    public MetricsService(Context context) {
        this.networkMonitor = new NetworkMonitor(context, new ConnectionListener(this));
        this.networkTracker = new NetworkTracker(this.networkMonitor);
    }
}
