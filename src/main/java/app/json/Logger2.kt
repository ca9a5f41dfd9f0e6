package app.json

import android.util.Log

/**
 * Logger of the promise, JSON and flags library: messages go to logcat under one tag.
 */
object Logger2 {
  private const val TAG = "xplat"

  @JvmStatic
  fun log(message: String) {
    Log.e(TAG, message)
  }
}
