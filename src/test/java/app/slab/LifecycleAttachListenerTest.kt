/*
 * Checks that LifecycleAttachListener drives a SlabLifecycle from the hosting activity while its
 * view is attached. Recorder logs each callback as a word, so the tests compare exact order.
 * Attaching to a resumed activity replays create, focus and resume. Pausing and stopping the
 * activity add pause and unfocus, and detaching from a resumed activity runs pause, unfocus and
 * destroy. When deferred, create waits for the next main-looper pass and is skipped if the view is
 * detached before then.
 */
package app.slab

import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifecycleAttachListenerTest {

    private class Recorder : SlabLifecycle {
        val events = mutableListOf<String>()
        override fun onCreate() { events += "create" }
        override fun onFocusGained() { events += "focus" }
        override fun onResume() { events += "resume" }
        override fun onPause() { events += "pause" }
        override fun onFocusLost() { events += "unfocus" }
        override fun onDestroy() { events += "destroy" }
        override fun onConfigurationChanged(newConfig: Configuration) { events += "config" }
    }

    /**
     * setup drives the activity to resumed, so views attached afterwards join an already running
     * lifecycle.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    /**
     * The container is the content view, so adding a view to it attaches the view to the window
     * and fires the listener.
     */
    private val container = FrameLayout(controller.get()).also { controller.get().setContentView(it) }

    private fun attach(deferred: Boolean): Pair<Recorder, View> {
        val recorder = Recorder()
        val view = View(controller.get())
        // The listener is added before addView; a listener added after attaching would miss the
        // attach event.
        view.addOnAttachStateChangeListener(LifecycleAttachListener(recorder, deferred))
        container.addView(view)
        return recorder to view
    }

    @Test
    fun followsActivityLifecycleWhileAttachedAndTearsDownOnDetach() {
        val (recorder, view) = attach(deferred = false)
        assertEquals(listOf("create", "focus", "resume"), recorder.events)

        controller.pause()
        controller.stop()
        // Pausing then stopping yields pause then unfocus, with no destroy while the view stays
        // attached.
        assertEquals(listOf("create", "focus", "resume", "pause", "unfocus"), recorder.events)

        controller.start()
        controller.resume()
        // Cleared so the next assertion sees only what detaching triggers.
        recorder.events.clear()
        container.removeView(view)
        assertEquals(listOf("pause", "unfocus", "destroy"), recorder.events)
    }

    @Test
    fun deferredListenerCreatesOnNextLoopAndNotAtAllWhenDetachedFirst() {
        val (recorder, _) = attach(deferred = true)
        assertEquals(emptyList<String>(), recorder.events)
        // Runs the posted create, which then catches up to focus and resume.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("create", "focus", "resume"), recorder.events)

        val (quick, quickView) = attach(deferred = true)
        // The view is detached before the looper runs, so the pending create must not fire.
        container.removeView(quickView)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), quick.events)
    }
}
