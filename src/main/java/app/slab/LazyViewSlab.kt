/*
 * Creates the view from binding on first access, then returns that same instance.
 */
package app.slab

import app.dsl.layout.ViewProvider
import android.view.View
import app.dsl.layout.Ui

abstract class LazyViewSlab<V: View>: Ui<V> {

  abstract val binding: ViewProvider<out V>
  private val lazyView = lazy { binding.provideView() }

  override val view: V get() = lazyView.value
}
