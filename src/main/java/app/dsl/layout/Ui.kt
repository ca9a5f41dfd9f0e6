package app.dsl.layout

import android.view.View

/**
 * A piece of ui that has one [view].
 */
interface Ui<out V : View> : ViewProvider<V> {
  val view: V

  override fun provideView(): V = view
}
