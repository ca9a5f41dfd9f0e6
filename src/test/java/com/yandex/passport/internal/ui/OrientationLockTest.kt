/*
 * Checks, in a landscape configuration, that OrientationLock holds the activity's orientation
 * while any client stays attached. Closing the first of two clients keeps the pinned orientation.
 * Only closing the last one resets it to unspecified, so the attach handles behave like a count of
 * open clients.
 */
package com.yandex.passport.internal.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "land")
class OrientationLockTest {

    @Test
    fun orientationStaysPinnedUntilLastClientCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lock = OrientationLock(activity)

        val sloth = lock.attachClient(OrientationLock.ClientType.SLOTH)
        // The first attach pins sensor landscape at once.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        val webcase = lock.attachClient(OrientationLock.ClientType.WEBCASE)

        sloth.close()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        webcase.close()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }
}
