/*
 * Invalidates every given view on each call so they redraw, whatever value is passed.
 */
package ui.animation.actor

import android.view.View

class ViewInvalidateAction(
    private val views: Array<View>
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val fraction = value.toFloat()
        views.forEach(View::invalidate)
    }
}
