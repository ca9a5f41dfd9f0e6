/*
 * Links a reporter request back to the metrics service it belongs to.
 */
package app.metrics.log;

public final class SessionListener implements ReporterRequest.Listener {
    public final MetricsService service;

    public SessionListener(MetricsService service) {
        this.service = service;
    }
}
