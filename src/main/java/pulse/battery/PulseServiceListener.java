/*
 * Adapts BatteryReceiver's listener type to a PulseService, which BatteryStateHandler calls with
 * each power change.
 */
package pulse.battery;

import com.yandex.pulse.PulseService;

public final class PulseServiceListener implements BatteryReceiver.PowerStateListener {
    public final PulseService this$0;

    public PulseServiceListener(PulseService this$0) {
        this.this$0 = this$0;
    }
}
