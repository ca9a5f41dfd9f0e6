package app.metrics.log;

import android.os.Message;

import app.metrics.util.MessageHandler;

/**
 * Takes the connectivity broadcasts that NetworkMonitor posts and updates its state on the main
 * thread.
 */
public final class HProvider implements MessageHandler.Callback {
    public final NetworkMonitor monitor;

    public HProvider(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message message) {
        monitor.updateState();
    }
}
