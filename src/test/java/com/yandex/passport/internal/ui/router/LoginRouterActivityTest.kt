/*
 * Follows the app's login intent through GlobalRouterActivity into LoginRouterActivity and checks
 * what that router does with BouncerActivity. openLoginRouter builds the global router, takes the
 * activity it started and builds that as the login router, idling the main looper after each so
 * their starts are queued. The tests then read the bouncer start from the login router and feed it
 * results. Result code 666 leads to a second bouncer start with the same LoginProperties, and
 * RESULT_CANCELED finishes the router with nothing further started.
 */
package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.os.Looper
import com.eldador.LocalWebHostRule
import com.eldador.RidaApplication
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sign-in entry: the app's login intent, routed by the global router, opens the login router,
 * which opens the sign-in screen with the same properties and reopens it when asked to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class LoginRouterActivityTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    private fun openLoginRouter(): LoginRouterActivity {
        // appLoginIntent runs the app's own login up to the point where it queues its intent, so
        // the router gets the intent the app itself builds.
        val globalRouter = Robolectric.buildActivity(GlobalRouterActivity::class.java, appLoginIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val routed = shadowOf(globalRouter).nextStartedActivity
        val loginRouter = Robolectric.buildActivity(LoginRouterActivity::class.java, routed).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return loginRouter
    }

    @Test
    fun theAppsLoginOpensTheSignInScreenWithItsProperties() {
        val loginRouter = openLoginRouter()

        assertFalse(loginRouter.isFinishing)
        val signIn = shadowOf(loginRouter).nextStartedActivity
        assertNotNull("the login router started nothing", signIn)
        assertEquals(BouncerActivity::class.java.name, signIn.component?.className)
        assertEquals(
            loginRouter.intent.extras!!.getParcelable<LoginProperties>("passport-login-properties"),
            signIn.extras!!.getParcelable<LoginProperties>("passport-login-properties")
        )
    }

    @Test
    fun aSignInThatAsksForRestartIsOpenedAgainAndAnyOtherResultClosesTheRouter() {
        val loginRouter = openLoginRouter()
        val signIn = shadowOf(loginRouter).nextStartedActivity

        // The test sends result code 666 as the sign-in's request to restart; the router must
        // answer with a new BouncerActivity start rather than finishing.
        shadowOf(loginRouter).receiveResult(signIn, 666, null)
        shadowOf(Looper.getMainLooper()).idle()
        val again = shadowOf(loginRouter).nextStartedActivity
        assertNotNull("the restart opened no sign-in screen", again)
        assertEquals(BouncerActivity::class.java.name, again.component?.className)
        assertEquals(
            signIn.extras!!.getParcelable<LoginProperties>("passport-login-properties"),
            again.extras!!.getParcelable<LoginProperties>("passport-login-properties")
        )
        assertFalse(loginRouter.isFinishing)

        shadowOf(loginRouter).receiveResult(again, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loginRouter.isFinishing)
        // After the cancel, the router must queue no further sign-in start.
        assertNull(shadowOf(loginRouter).nextStartedActivity)
    }
}
