package app.dsl.layout

import android.view.View

/**
 * A set of view properties that can be given to many views; the base one changes nothing.
 */
open class ViewStyle<V : View> {
  open fun applyTo(view: V) {
  }
}
