package app.slab

import android.view.View
import app.dsl.layout.Ui

open class SimpleSlab<V: View, U: Ui<V>>(private val ui: U): ViewBackedSlab<V, U>() {
  /**
   * Always returns the ui instance passed to the constructor.
   */
  override fun factory() = ui
}
