package app.metrics.log;

/**
 * A request of the metrics reporter; its Listener hears about it (SessionListener, for the
 * service it was made for).
 */
public interface ReporterRequest {

    interface Listener {
    }
}
