package app.slab

import android.view.View
import app.ui.Ui

open class SimpleSlab<V: View, U: Ui<V>>(private val ui: U): ViewBackedSlab<V, U>() {
  /**
   * Always returns the ui instance passed to the constructor.
   */
  override fun factory() = ui
}
