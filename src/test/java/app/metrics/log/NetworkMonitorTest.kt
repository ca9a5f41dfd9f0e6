/*
 * Checks that the service's NetworkMonitor and network tracker record a change of connection type
 * but not a drop. connect installs an active network in the shadow ConnectivityManager, and
 * updateState makes the monitor read it. The tracker's lastState follows only connected types, and
 * changed is set once a type differs from the recorded one.
 */
package app.metrics.log

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkMonitorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This shadow of the real service lets the test set what the monitor sees as the active
     * network.
     */
    private val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    private fun connect(type: Int, subtype: Int) = connectivity.setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED)
    )

    @Test
    fun aChangeOfConnectionTypeIsRecordedButADropIsNot() {
        connect(ConnectivityManager.TYPE_WIFI, 0)
        // The service is built after wifi is connected, so the tracker starts with that type.
        val service = MetricsService(context) { }
        val monitor = service.networkMonitor
        val tracker = service.networkTracker
        assertEquals(2, tracker.lastState) // wifi
        assertTrue(tracker.pending)
        assertFalse(tracker.changed)

        connectivity.setActiveNetworkInfo(null)
        // The monitor takes in the new state only when updateState is called.
        monitor.updateState()
        assertEquals(6, monitor.lastType) // disconnected
        assertEquals(2, tracker.lastState) // the last connected type is kept
        assertFalse(tracker.changed)

        connect(ConnectivityManager.TYPE_WIFI, 0)
        monitor.updateState()
        assertFalse(tracker.changed) // back to the same type

        connect(ConnectivityManager.TYPE_MOBILE, 13) // LTE
        monitor.updateState()
        assertEquals(5, tracker.lastState)
        assertTrue(tracker.changed)

        connect(ConnectivityManager.TYPE_MOBILE, 3) // UMTS, 3G
        // networkType reflects the current connection right away, without updateState.
        assertEquals(4, monitor.networkType)
        connect(ConnectivityManager.TYPE_MOBILE, 2) // EDGE, 2G
        assertEquals(3, monitor.networkType)
    }
}
