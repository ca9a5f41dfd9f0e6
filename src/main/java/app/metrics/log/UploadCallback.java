/*
 * Ties a backend request callback to its owning upload session.
 */
package app.metrics.log;

public final class UploadCallback implements BackendRequestAlt.Callback {
    public final UploadSession session;

    public UploadCallback(UploadSession session) {
        this.session = session;
    }
}
