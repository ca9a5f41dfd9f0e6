/*
 * Keeps the service's last connected type and change flags; pending starts true only if the
 * monitor's initial type was not 0.
 */
package app.metrics.log;

public class NetworkTracker {
    public final NetworkMonitor monitor;
    public boolean pending;
    public int lastState;
    public boolean changed;

    public NetworkTracker(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
        this.lastState = networkMonitor.lastType;
        if (lastState != 0) {
            this.pending = true;
        }
    }
}
