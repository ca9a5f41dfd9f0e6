package app.dsl.layout

import android.view.View

/**
 * Something that holds or builds a view: a layout ([LayoutUi], [BaseView]) or a slab.
 */
interface ViewProvider<out V : View> {
  fun provideView(): V
}
