package app.dsl.view

import android.view.View
import app.dsl.layout.ViewProvider

/**
 * The views of one list row: [itemView] is the row's root, the view its slab shows.
 */
interface ItemHolder : ViewProvider<View> {
  val itemView: View

  override fun provideView(): View = itemView
}
