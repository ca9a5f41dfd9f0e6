/*
 * Sends battery-changed intents straight to the receiver owned by a PulseService and reads what
 * reaches the service. Each broadcast is followed by idling the main looper, so work the receiver
 * posts runs before the checks. The case shows the receiver passing on a state only when status or
 * plug type differs from the last one. It skips unknown statuses and, while disabled, records
 * without forwarding.
 */
package pulse.battery

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.yandex.pulse.PulseService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryReceiverTest {

    /**
     * Builds a battery intent with a status and a plug type; plugged defaults to 0, the platform's
     * value for running on battery.
     */
    private fun battery(status: Int, plugged: Int = 0) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)

    @Test
    fun onlyChangesOfStatusOrChargingPlugReachTheService() {
        val context = RuntimeEnvironment.getApplication()
        val service = PulseService(context)
        val receiver = service.batteryReceiver
        // The receiver is enabled explicitly so the first broadcasts are forwarded; the last part
        // of the test turns it off.
        receiver.enabled = true
        val looper = shadowOf(Looper.getMainLooper())

        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB))
        looper.idle()
        // The service stores its own codes, so the asserted values need not equal the
        // BatteryManager constants passed in.
        assertEquals(2, service.powerStatus)
        assertEquals(0, service.plugType)

        // USB to AC while charging is a change; the same state again is not
        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC))
        looper.idle()
        assertEquals(1, service.plugType)
        // Overwrites the service's state with -5, a value the broadcasts here never produce, so
        // reading -5 after the repeated AC broadcast shows nothing was forwarded.
        service.onPowerStateChanged(-5, -5)
        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC))
        looper.idle()
        assertEquals(-5, service.powerStatus)

        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_DISCHARGING))
        looper.idle()
        assertEquals(0, service.powerStatus)
        // Discharging with plugged 0 sets both fields at once: status 0 and plug type -1.
        assertEquals(-1, service.plugType)

        // an unknown status reports nothing and keeps the last status
        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_UNKNOWN))
        looper.idle()
        // lastStatus is the receiver's own record; the unknown status leaves it at the 0 from the
        // discharging broadcast.
        assertEquals(0, receiver.lastStatus)
        assertEquals(0, service.powerStatus)

        // while disabled a change is recorded but not passed on
        receiver.enabled = false
        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_FULL))
        looper.idle()
        assertEquals(3, receiver.lastStatus)
        assertEquals(0, service.powerStatus)
    }
}
