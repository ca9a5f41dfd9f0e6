/*
 * Exposes the main looper and its thread, failing when no main looper exists.
 */
package app.util2

import android.os.Looper

val mainLooper = Looper.getMainLooper() ?: error("No main looper")
val mainThread = mainLooper.thread
