/*
 * Mutable settings filled in by a configure block: path data, scale, an optional color resource
 * and optional bounds.
 */
package app.vector

import android.content.Context
import android.graphics.RectF

open class VectorDrawableConfig(val context: Context) {
    val appContext: Context = context
    var pathData: String = ""
    var scale: Float = 1.0f
    var colorRes: Int? = null
    var bounds: RectF? = null
}
