package app.slab

import android.view.View
import android.view.ViewGroup
import app.dsl.layout.ViewProvider
import app.dsl.view.ItemHolder

/**
 * A list row: a [BindableSlab] that also says which layout params its view takes in the list.
 * A list adds the row's view itself (no [replace] of another view), so the slab follows its view
 * from the first [getView] on: values bound to it are applied while the row is attached.
 */
abstract class RowSlab<V : View, U : ViewProvider<V>, B> : BindableSlab<V, U, B>() {
  abstract fun getLayoutParams(itemView: V): ViewGroup.LayoutParams

  private var watching = false

  override fun getView(): V {
    val view = super.getView()
    if (view.layoutParams == null) view.layoutParams = getLayoutParams(view)
    if (!watching) {
      watching = true
      // The view stands in its own place: this only starts watching its attachment.
      replace(view)
    }
    return view
  }
}

/**
 * A row over an [ItemHolder], bound to any value: the slab casts the value itself.
 */
abstract class ItemRowSlab : RowSlab<View, ItemHolder, Any>()
