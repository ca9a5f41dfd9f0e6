/*
 * Calls factory() on every getView and returns that provider's view.
 */
package app.slab

import android.view.View
import app.dsl.layout.ViewProvider

abstract class ViewBackedSlab<V : View, U> : Slab<V>() where U : ViewProvider<V> {
  abstract fun factory(): U

  override fun getView(): V = factory().provideView()
}
