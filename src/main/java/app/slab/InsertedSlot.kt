/*
 * Represents a slot already holding a slab's view. Inserting a different slab replaces that view
 * in its parent, fires and clears the one-shot listener, and returns a fresh InsertedSlot.
 * Inserting the same slab returns this slot, still not inserted.
 */
package app.slab

import android.view.View

/**
     * A slot occupied by a slab.
     */
class InsertedSlot(private val currentSlab: Slab<*>, val currentView: View) : Slot {
  private var insertListener: ((Slab<*>, View, Slot) -> Unit)? = null

  override fun insert(slab: Slab<*>): Slot {
    if (slab === currentSlab) return this

    checkNotNull(currentSlab.getView().parent)
    slab.replace(currentSlab.getView())
    val newSlot = InsertedSlot(slab, slab.getView())
    insertListener?.invoke(slab, slab.getView(), newSlot)
    insertListener = null
    inserted = true

    return newSlot
  }

  private var inserted = false
  override fun isInserted(): Boolean = inserted

  override fun setInsertListener(listener: (Slab<*>, View, Slot) -> Unit) {
    insertListener = listener
  }
}
