/*
 * Gives slab lifecycles no-op callbacks and a way to stop following a view's window attachment.
 * detachListener unregisters the current ViewAttachListener and, if that view is still attached,
 * runs its detach path so the pending onPause, onFocusLost and onDestroy calls are delivered
 * before the reference is cleared.
 */
package app.slab

import android.content.res.Configuration
import android.view.View

/**
 * A [SlabLifecycle] with empty default implementations that can follow a view's attachment to a window.
 */
abstract class AttachableLifecycle : SlabLifecycle {
  open var attachListener: ViewAttachListener? = null

  override fun onFocusGained() {
  }

  override fun onResume() {
  }

  override fun onPause() {
  }

  override fun onFocusLost() {
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
  }

  override fun onDestroy() {
  }

  fun detachListener() {
    attachListener.let { listener ->
      if (listener != null) {
        listener.view.removeOnAttachStateChangeListener(listener)
        if (listener.view.isAttachedToWindow) {
          listener.onViewDetachedFromWindow(listener.view)
        }
      }

      attachListener = null
    }
  }

  inner class ViewAttachListener(val view: View)
    : LifecycleAttachListener(this@AttachableLifecycle, deferred = false)
}
