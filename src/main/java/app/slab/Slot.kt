package app.slab

import android.view.View

/**
 * A place in the view hierarchy that a [Slab] can be inserted into.
 * See [Slab] and [Slab.replace] for how slabs are inserted.
 */
interface Slot {
    /**
     * Inserts [slab] into this slot.
     * @return the slot that now holds the slab.
     */
  fun insert(slab: Slab<*>): Slot

    /**
     * @return true when current slot has been used to insert a slab.
     */
  fun isInserted(): Boolean

    /**
     * Set the listener that will be notified of insertion.
     */
  fun setInsertListener(listener: (Slab<*>, View, Slot) -> Unit)
}
