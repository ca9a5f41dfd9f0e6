/*
 * On every global layout pass, runs an action when the view's visibility or its parent's
 * visibility differs from the pair last stored in the view's tag.
 */
package app.sdk.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class VisibilityChangeListener(
    val view: View,
    val action: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visibility = view.visibility
        val parentVisibility = (view.parent as ViewGroup).visibility
        // The view's tag holds the last seen (view visibility, parent visibility) pair.
        val viewState = view.tag as? Pair<Int?, Int?> ?: (null to null)
        // The null checks make the first pass always fire, because no pair has been stored yet.
        if (viewState.first == null ||
            viewState.first != visibility ||
            viewState.second == null ||
            parentVisibility != viewState.second
        ) {
            view.tag = visibility to parentVisibility
            action(view)
        }
    }
}
