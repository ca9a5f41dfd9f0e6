/*
 * When a view detaches, clears every pending callback and message on its handler, and does nothing
 * if it has no handler.
 */
package app.platform.prefs

import android.view.View

class ViewDetachCleaner : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.handler?.removeCallbacksAndMessages(null)
    }

}
