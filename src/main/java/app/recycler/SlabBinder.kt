package app.recycler

import app.bind.Bindable
import app.slab.BindableSlab

/**
 * Hands the items a view holder is bound to on to its slab. The chunk factory matches an item
 * before its slab is made, so each item reaching here is of the slab's own type.
 */
class SlabBinder<T>(private val slab: BindableSlab<*, *, out T>) : Bindable<T> {
    override fun bind(data: T) {
        @Suppress("UNCHECKED_CAST")
        (slab as BindableSlab<*, *, T>).bind(data)
    }
}
