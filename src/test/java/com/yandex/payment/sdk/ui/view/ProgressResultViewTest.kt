/*
 * Builds a ProgressResultView and drives it through states made by ProgressResultView.a, checking
 * the progress bar, the exit button and the title among its direct children. The loading test
 * compares a cancellable state with one whose defaults mask resets that flag. The result test
 * checks that both result states hide the progress and that only the error state keeps the exit
 * button, whose click reaches the set callback.
 */
package com.yandex.payment.sdk.ui.view

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.eldador.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressResultViewTest {

    private val context = RuntimeEnvironment.getApplication()
    private val view = ProgressResultView(context, null)
    /**
     * Children are picked by type, taking the first match, so an earlier child of the same type
     * would change what these handles point to; a Button, being a TextView, would count for the
     * title.
     */
    private val exit = (0 until view.childCount).map { view.getChildAt(it) }.first { it is ImageView }
    private val progress = (0 until view.childCount).map { view.getChildAt(it) }.first { it is ProgressBar }
    private val title = (0 until view.childCount).map { view.getChildAt(it) }.first { it is TextView } as TextView

    @Test
    fun loadingShowsTheExitButtonOnlyWhenCancellable() {
        view.setState(ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, true))
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.VISIBLE, exit.visibility)

        // Bit 2 of the defaults mask puts cancellable back to false.
        view.setState(ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, true, 2))
        assertEquals(View.GONE, exit.visibility)
        // The title shows the text of the resource id passed in.
        assertEquals(context.getString(R.string.paymentsdk_loading_title), title.text.toString())
    }

    @Test
    fun resultsStopTheProgressAndErrorsKeepTheWayOut() {
        var exits = 0
        view.setExitButtonCallback { exits++ }

        // The state from a.d hides both the progress bar and the exit button.
        view.setState(ProgressResultView.a.d(R.string.paymentsdk_bind_success_title))
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.GONE, exit.visibility)

        // The state from a.b takes a plain string rather than a resource id and shows it as the
        // title.
        view.setState(ProgressResultView.a.b("Card declined"))
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, exit.visibility)
        assertEquals("Card declined", title.text.toString())
        // performClick returns true only when a click listener is set, and exits counts exactly
        // one call of the callback.
        assertTrue(exit.performClick())
        assertEquals(1, exits)
    }
}
