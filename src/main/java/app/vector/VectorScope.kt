/*
 * Holds a context, three resource ids starting at -1, and a drawable.
 */
package app.vector

import android.content.Context

class VectorScope(val context: Context) {
    var styleRes: Int = -1
    var widthRes: Int = -1
    var heightRes: Int = -1
    var drawable: MorphDelegate? = null
}
