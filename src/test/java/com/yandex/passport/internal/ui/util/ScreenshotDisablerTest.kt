/*
 * Checks that ScreenshotDisabler sets the window's FLAG_SECURE from whether its field shows plain
 * text, re-evaluates it on each layout pass, and clears it on destroy. The tests call
 * layoutListener directly instead of waiting for a real layout.
 */
package com.yandex.passport.internal.ui.util

import android.app.Activity
import android.app.Application
import android.text.method.PasswordTransformationMethod
import android.view.WindowManager
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenshotDisablerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The infix and binds tighter than !=, so the flag is masked first and then compared with
     * zero.
     */
    private fun isSecure() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    @Test
    fun windowIsSecureOnlyWhileThePasswordIsShown() {
        val password = EditText(activity)
        val disabler = ScreenshotDisabler(password)

        // With no transformation, the field shows its text, so the window turns secure.
        password.transformationMethod = null
        disabler.layoutListener.onGlobalLayout()
        assertEquals(true, isSecure())

        password.transformationMethod = PasswordTransformationMethod.getInstance()
        disabler.layoutListener.onGlobalLayout()
        assertEquals(false, isSecure())

        password.transformationMethod = null
        disabler.layoutListener.onGlobalLayout()
        // After destroy, the flag is cleared even though the text is still shown.
        disabler.onDestroy()
        assertEquals(false, isSecure())
    }

    @Test
    fun fieldOutsideAnActivityLeavesWindowsAlone() {
        // A field built from the application context belongs to no activity, so there is no window
        // to change.
        val password = EditText(RuntimeEnvironment.getApplication())
        password.transformationMethod = null

        ScreenshotDisabler(password).layoutListener.onGlobalLayout()

        assertEquals(false, isSecure())
    }
}
