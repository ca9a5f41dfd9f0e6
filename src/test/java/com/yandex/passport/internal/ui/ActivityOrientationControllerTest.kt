/*
 * Checks, in a portrait configuration, that attaching a client through the orientation controller
 * keeps an orientation the activity had already requested. The controller is built from a Provider
 * of the set-up activity. Attaching an error slab client is expected to leave landscape as it was.
 */
package com.yandex.passport.internal.ui

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "port")
class ActivityOrientationControllerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun controller() = ActivityOrientationControllerImpl(Provider { activity }).get()

    @Test
    fun orientationTheActivityAlreadyRequestedIsKept() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        controller().attachClient(OrientationLock.ClientType.ERROR_SLAB)

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }
}
