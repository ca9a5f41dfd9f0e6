/*
 * Starts GlobalRouterActivity in the running application and checks where it routes. The first
 * test takes the intent the app's login produces and expects a LoginRouterActivity start carrying
 * RoadSign.LOGIN and the same LoginProperties. The second builds a LINK intent with no URI and
 * expects the route to throw instead of starting anything. The class rule keeps one
 * LocalWebHostRule for all tests in the class.
 */
package com.yandex.passport.internal.ui.router

import android.content.Intent
import android.os.Looper
import com.eldador.LocalWebHostRule
import com.eldador.RidaApplication
import com.yandex.passport.internal.properties.LoginProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The passport's global router, started in the running application: it reads the road sign of
 * its intent and starts the activity of that sign with the bundle it was given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class GlobalRouterActivityTest {

    companion object {
        /**
         * JvmField with ClassRule exposes the rule as a static field, which JUnit 4 requires of a
         * class rule declared in a Kotlin companion.
         */
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    private fun start(intent: Intent): GlobalRouterActivity {
        val activity = Robolectric.buildActivity(GlobalRouterActivity::class.java, intent).setup().get()
        // Idling lets the routing work queued on the main looper run, so that nextStartedActivity
        // is filled before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theAppsLoginIntentOpensTheLoginRouterWithItsProperties() {
        val loginIntent = appLoginIntent()
        assertEquals(GlobalRouterActivity::class.java.name, loginIntent.component?.className)
        val sent = loginIntent.extras!!.getParcelable<LoginProperties>("passport-login-properties")

        val router = start(loginIntent)

        val started = shadowOf(router).nextStartedActivity
        assertNotNull("the router started nothing", started)
        assertEquals(LoginRouterActivity::class.java.name, started.component?.className)
        assertEquals(RoadSign.LOGIN, started.getSerializableExtra("ROAD_SIGN_EXTRA"))
        assertEquals(sent, started.extras!!.getParcelable<LoginProperties>("passport-login-properties"))
    }

    @Test
    fun aLinkWithoutUriFailsWithoutStartingTheLinkScreen() {
        val intent = GlobalRouterActivity.createIntent(RuntimeEnvironment.getApplication(), RoadSign.LINK)

        // The route runs in the activity's coroutine, so its failure reaches the thread's
        // uncaught-exception handler, which on a device ends the process.
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        var error: Throwable? = null
        // Swaps in a handler that records the failure instead; the finally block restores the
        // previous handler even if start itself throws, so later code keeps the usual handler.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> error = e }
        val router = try {
            start(intent)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }

        assertTrue("expected the missing URI to fail, got $error", error is IllegalStateException)
        assertEquals("can't get required parcelable URI", error!!.message)
        // The router must have started no activity after the failure.
        assertNull(shadowOf(router).nextStartedActivity)
    }
}
