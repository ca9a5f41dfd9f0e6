package app.metrics.log;

/**
 * One upload endpoint; its Callback hears how each upload ended.
 */
public interface BackendRequestAlt {

    interface Callback {
    }
}
