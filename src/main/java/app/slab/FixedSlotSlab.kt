/*
 * A LazyViewSlab whose binding is always the constructor's slab.
 */
package app.slab

import android.view.View

class FixedSlotSlab<V : View>(private val slab: Slab<out V>) : LazyViewSlab<V>() {
  override val binding: Slab<out V> get() = slab
}
