/*
 * Gives the network monitor a way back to the metrics service and its network tracker.
 */
package app.metrics.log;

public final class ConnectionListener implements NetworkMonitor.ChangeListener {
    public final MetricsService service;

    public ConnectionListener(MetricsService service) {
        this.service = service;
    }
}
