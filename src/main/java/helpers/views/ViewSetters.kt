package helpers.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.setButtonText(@StringRes resId: Int) {
    setText(resId)
}

/**
 * Makes the view as wide as its parent, with [height] (a size or a LayoutParams constant).
 */
fun View.setMatchParentWidth(height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = height
    layoutParams = params
}
