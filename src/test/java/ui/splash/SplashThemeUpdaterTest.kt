/*
 * Robolectric tests for the splash screen. The day and night tests run SplashThemeUpdater with a
 * fake SplashThemeSource, then check which theme flag it requested and the background colour the
 * splash view ended up with. One test calls SplashHider twice and checks the view stays GONE. The
 * last test removes a SpinnerProgressView from its container and checks that a task another view
 * had posted still runs.
 */
package ui.splash

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.raldelin.theme.SplashThemeSource
import com.yandex.go.lottie_splash.data.model.LottiePosition
import com.yandex.go.lottie_splash.data.model.RaldeLinThemeSettings
import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel
import com.yandex.go.platform.lottie_splash.model.Location
import com.yandex.go.platform.ui.components.SpinnerProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashThemeUpdaterTest {

    /** Answers a dark background for night and a light one for day, and records what it was asked. */
    private class Themes : SplashThemeSource {
        /**
         * Records each themeChanged flag passed to createPresentationModel, in call order, so a
         * test can assert the updater asked exactly once and with which flag.
         */
        val asked = mutableListOf<Boolean>()
        override val isAvailable: Boolean = true
        override suspend fun resolveTheme(location: Location?): Result<Unit> = Result.success(Unit)
        override fun createPresentationModel(themeChanged: Boolean): LottieSplashThemePresentationModel {
            asked += themeChanged
            // true gives black and false gives white, so the tests can expect Color.BLACK for
            // night and Color.WHITE for day.
            val background = if (themeChanged) "#000000" else "#FFFFFF"
            return LottieSplashThemePresentationModel(
                RaldeLinThemeSettings("asset://splash.json", background, null, LottiePosition.CENTER),
                themeChanged
            )
        }
    }

    private fun splash() = SplashViewHelper(RaldeLinView(RuntimeEnvironment.getApplication()))

    /**
     * Throws if the view has no background or one that is not a ColorDrawable, so a theme that was
     * never bound fails here rather than at the colour check.
     */
    private fun backgroundOf(view: View) = (view.background as ColorDrawable).color

    @Test
    @Config(qualifiers = "notnight")
    fun dayModeBindsTheDayTheme() {
        val themes = Themes()
        val helper = splash()
        SplashThemeUpdater(themes, helper).invoke()
        // listOf(false) proves there was one request and that the "notnight" qualifier made it a
        // day request.
        assertEquals(listOf(false), themes.asked)
        assertEquals(Color.WHITE, backgroundOf(helper.raldeLinView))
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeBindsTheNightTheme() {
        val themes = Themes()
        val helper = splash()
        SplashThemeUpdater(themes, helper).invoke()
        assertEquals(listOf(true), themes.asked)
        assertEquals(Color.BLACK, backgroundOf(helper.raldeLinView))
        // The !! makes the test fail if the updater left the view without a model.
        assertTrue(helper.raldeLinView.model!!.isNightMode)
    }

    @Test
    fun hidingTheSplashLeavesItGoneOnRepeat() {
        val helper = splash()
        val hide = SplashHider(helper)
        hide()
        // The second call must neither throw nor bring the view back.
        hide()
        assertEquals(View.GONE, helper.raldeLinView.visibility)
    }

    @Test
    fun detachingTheSpinnerKeepsWhatOtherViewsPosted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val spinner = SpinnerProgressView(activity, null)
        val other = View(activity)
        val container = FrameLayout(activity).apply { addView(spinner); addView(other) }
        activity.setContentView(container)
        var ran = false
        // The runnable goes onto the main looper's queue, not straight into execution, since the
        // view is attached.
        other.post { ran = true }

        container.removeView(spinner)
        // Robolectric's paused main looper runs nothing until idle() is called, so without this
        // step ran stays false.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }
}
