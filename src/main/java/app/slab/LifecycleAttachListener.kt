/*
 * Turns window attachment and activity-wide start and resume events into SlabLifecycle calls. On
 * attach it finds or creates a single WindowEventsHookView for the activity, caches it in the
 * view's tag, subscribes, and copies its started and resumed flags. activate then delivers
 * onCreate, followed by the matching focus and resume calls, either at once or posted to the main
 * thread when deferred. Later hook events are forwarded only after creation, and detach unwinds
 * pause, focus loss and destroy in that order.
 */
package app.slab

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.widget.FrameLayout
import com.dorvivex.darkside.slab.WindowEventsHookView
import com.eldador.R

/**
 * Listener maps the events of a [WindowEventsHookView] and the attachment of a view to its window
 * to the callbacks described in [SlabLifecycle].
 */
open class LifecycleAttachListener(private val targetLifecycle: SlabLifecycle, private val deferred: Boolean)
  : OnAttachStateChangeListener, WindowEventsHookView.Listener {
  private val mainHandler = Handler(Looper.getMainLooper())

  private var hookView: WindowEventsHookView? = null
  private var resumed = false
  private var focused = false
  private var started = false
  private var created = false

  fun activate() {
    // Drops a still-queued deferred activate, for example when onLayout activates first.
    mainHandler.removeCallbacksAndMessages(null)

    // Stops a second onCreate when both onLayout and the attach path activate.
    if (created) return
    created = true

    targetLifecycle.onCreate()
    if (started) {
      if (focused) targetLifecycle.onFocusGained()
      if (resumed) targetLifecycle.onResume()
    }
  }

  /**
   * The hook's started state is kept in focused and reported as onFocusGained or onFocusLost.
   */
  override fun onStartedChanged(focused: Boolean) {
    if (this.focused == focused) return
    this.focused = focused

    if (created) {
      if (started) {
        if (focused) targetLifecycle.onFocusGained() else targetLifecycle.onFocusLost()
      }
    }

    this.focused = focused
  }

  override fun onLayout() {
    activate()
  }

  override fun onResumedChanged(resumed: Boolean) {
    if (this.resumed == resumed) return
    this.resumed = resumed

    if (created) {
      if (started) {
        if (resumed) targetLifecycle.onResume() else targetLifecycle.onPause()
      }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    if (started && resumed) targetLifecycle.onConfigurationChanged(newConfig)
  }

  override fun onViewAttachedToWindow(v: View) {
    // A repeated attach without a detach in between is ignored.
    if (hookView != null) return

    fun getHookView(): WindowEventsHookView {
      // Reusing the tagged hook skips the activity lookup on later attaches.
      val existingHookView = v.getTag(R.id.slab_window_events_hook_view)
      if (existingHookView is WindowEventsHookView) return existingHookView
      val activity = v.context.findFinishedActivity()

      // Reusing an existing hook view keeps one per activity, shared by every listener.
      var current = activity.findViewById<WindowEventsHookView>(R.id.slab_window_events_hook_view)
      if (current == null) {
        current = WindowEventsHookView(activity)
            .apply { id = R.id.slab_window_events_hook_view }
        activity.addContentView(current, FrameLayout.LayoutParams(0, 0))
      }

      v.setTag(R.id.slab_window_events_hook_view, current)
      return current
    }

    val currentHookView = getHookView()
    currentHookView.listeners.add(this)

    // Example: attaching while the hook is started but not resumed gives onCreate, then
    // onFocusGained only.
    focused = currentHookView.isStarted
    resumed = currentHookView.isResumed
    started = true
    hookView = currentHookView

    if (!deferred) {
      activate()
    } else {
      mainHandler.post {
        activate()
      }
    }
  }

  override fun onViewDetachedFromWindow(v: View) {
    // Cancels a deferred activate so onCreate cannot follow this detach.
    mainHandler.removeCallbacksAndMessages(null)

    if (hookView == null) return

    if (created) {
      if (started) {
        // Pause comes before focus loss, the reverse of the order used on creation.
        if (resumed) targetLifecycle.onPause()
        if (focused) targetLifecycle.onFocusLost()
      }

      resumed = false
      focused = false
    }

    if (created) {
      targetLifecycle.onDestroy()
      created = false
    }

    hookView?.listeners?.remove(this)
    hookView = null
  }
}
