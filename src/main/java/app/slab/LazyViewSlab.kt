package app.slab

import android.view.View
import app.ui.Ui

abstract class LazyViewSlab<V: View>: Ui<V> {

  abstract fun getBinding(): ViewProvider<out V>
  /**
   * Built on first access to view; later reads return that same instance.
   */
  private val lazyView = lazy { getBinding().provideView() }

  override val view: V get() = lazyView.value
}
