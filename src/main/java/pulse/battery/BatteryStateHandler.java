/*
 * Delivers battery changes from BatteryReceiver's handler to the power listener. For message 0,
 * and only while the receiver is enabled, it reads lastStatus and lastPlugged and passes them to
 * the PulseService inside the receiver's PulseServiceListener.
 */
package pulse.battery;

import android.os.Message;

import app.metrics.util.MessageHandler;

public final class BatteryStateHandler implements MessageHandler.Callback {
    public final BatteryReceiver this$0;

    public BatteryStateHandler(BatteryReceiver this$0) {
        this.this$0 = this$0;
    }

    @Override // pulse.handler.MessageHandler.Callback
    public final void handleMessage(Message message) {
        BatteryReceiver receiver = this.this$0;
        if (message.what == 0 && receiver.enabled) {
            BatteryReceiver.PowerStateListener listener = receiver.listener;
            // The fields are read when the message is handled, not when it was sent. Two quick
            // changes therefore both report the latest state.
            int status = receiver.lastStatus;
            int plugType = receiver.lastPlugged;
            ((PulseServiceListener) listener).this$0.onPowerStateChanged(status, plugType);
        }
    }
}
