package lib.ui.dsl.drawable

import android.content.Context
import app.vector.MorphDelegate

/**
 * Collects what a drawable is made of: the [artist] that draws it and its size, [size] for both
 * sides or [width] and [height] (-1: not set).
 */
class DrawableBuilder<A : MorphDelegate>(val context: Context) {
  var artist: A? = null
  var size: Int = -1
  var width: Int = -1
  var height: Int = -1
}
