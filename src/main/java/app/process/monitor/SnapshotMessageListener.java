package app.process.monitor;

import android.os.Message;

import app.metrics.util.MessageHandler;

/**
 * Runs on the main thread once a snapshot's refresh is done: a snapshot that is still the
 * monitor's current one hands it its results; a cancelled or replaced one is dropped.
 */
public final class SnapshotMessageListener implements MessageHandler.Callback {
    public final ProcessSnapshot snapshot;

    public SnapshotMessageListener(ProcessSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void handleMessage(Message message) {
        ProcessSnapshot snapshot = this.snapshot;
        ProcessMonitor monitor = (ProcessMonitor) snapshot.callback;
        if (snapshot.cancelled.get() || monitor.currentSnapshot != snapshot) {
            return;
        }
        monitor.currentSnapshot = null;
        monitor.processNames = snapshot.pendingProcesses;
        monitor.processIds = snapshot.pids;
        monitor.processStats = snapshot.processStats;
        monitor.lastSnapshotTime = snapshot.lastUpdateMillis;
    }
}
