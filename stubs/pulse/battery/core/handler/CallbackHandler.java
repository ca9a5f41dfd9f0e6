// Stand-in for the performance-monitoring library's handler (pulse), which no registry serves: a
// main-thread Handler that passes each message to its callback.
package pulse.battery.core.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {

    public interface Callback {
        void handleMessage(Message message);
    }

    private final Callback callback;

    public CallbackHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        callback.handleMessage(message);
    }
}
