/*
 * Forwards every message this Handler receives to the callback given at construction.
 */
package app.metrics.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread Handler that passes each message to its callback.
 */
public class MessageHandler extends Handler {
    public final Callback callback;

    public interface Callback {
        void handleMessage(Message message);
    }

    public MessageHandler(Callback callback) {
        // Binds to the main looper, so handleMessage and the callback run on the main thread.
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        callback.handleMessage(message);
    }
}
