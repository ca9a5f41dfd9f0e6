package app.slab

import android.content.res.Configuration

/**
 * Collection of lifecycle callbacks of a [Slab], driven by [LifecycleAttachListener].
 */
interface SlabLifecycle {
  /**
   * Called when the hosting window becomes resumed.
   */
  fun onResume()

  /**
   * Called when the hosting window stops being resumed.
   */
  fun onPause()

  /**
   * Configuration changed.
   * Only called while resumed.
   */
  fun onConfigurationChanged(newConfig: Configuration)

  /**
   * Last call. Called when view has been disconnected from the window.
   */
  fun onDestroy()

  /**
   * Called when view is attached to a window.
   */
  fun onCreate()

  /**
   * Called when the hosting window becomes started.
   */
  fun onFocusGained()

  /**
   * Called when the hosting window stops being started.
   */
  fun onFocusLost()
}
