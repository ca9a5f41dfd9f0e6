/*
 * Checks that the wait-for-connection slab sends a Finish wish when the network is up and sends
 * nothing while it is down. Each run builds a fresh activity and, when offline, clears the shadow
 * ConnectivityManager's active network. It then binds the slab with a Blank state on the
 * activity's lifecycle scope, idles the main looper, and returns the wishes collected so far.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WaitConnectionSlabTest {

    /**
     * Scopes for SlothNetworkStatus whose context runs on the main dispatcher immediately, so its
     * work runs on the main looper the test idles; SupervisorJob keeps one failing child from
     * cancelling the rest.
     */
    private val scopes = object : CoroutineScopes {
        override fun getContext() = SupervisorJob() + Dispatchers.Main.immediate
        override fun ioScope() = CoroutineScope(Dispatchers.IO)
    }

    private fun wishesWhileWaiting(connected: Boolean): List<BouncerAction2> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        if (!connected) {
            val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network info is how the shadow connectivity manager reports that there
            // is no connection.
            shadowOf(manager).setActiveNetworkInfo(null)
        }
        val wishSource = BouncerWishSource(activity)
        val slab = WaitConnectionSlab(LoadingView(activity), wishSource, SlothNetworkStatus(activity, scopes))
        val wishes = mutableListOf<BouncerAction2>()
        activity.lifecycleScope.launch { wishSource.getWishes().collect { wishes += it } }
        // The bind is launched rather than run blocking because, while offline, it ends with no
        // wish; idling the looper then returns whatever was sent.
        activity.lifecycleScope.launch { slab.performBind(BouncerUiState.Blank) }
        shadowOf(Looper.getMainLooper()).idle()
        return wishes
    }

    @Test
    fun waitEndsOnlyOnceTheNetworkIsThere() {
        assertEquals(listOf<BouncerAction2>(BouncerAction2.Finish), wishesWhileWaiting(connected = true))
        assertEquals(emptyList<BouncerAction2>(), wishesWhileWaiting(connected = false))
    }
}
