/*
 * Ties screenshot blocking to a lifecycle. On create it registers SecureFlagLayoutListener on the
 * field's view tree; on destroy it removes that listener and clears FLAG_SECURE from the hosting
 * window.
 */
package com.yandex.passport.internal.ui.util

import android.app.Activity
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ScreenshotDisabler(val editText: EditText) : LifecycleObserver {
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = SecureFlagLayoutListener(this)

    /**
     * This returns null when the field's context is not an Activity, so onDestroy then leaves the
     * window flags unchanged.
     */
    fun findWindow(): Window? = (editText.context as? Activity)?.window

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        editText.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        editText.viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
        // Screenshots are allowed again once the screen goes away
        findWindow()?.clearFlags(FLAG_SECURE)
    }
}
