package app.slab

import android.view.View
import app.logging.Assertions

/**
 * Keeps track of the slot a slab is shown in and inserts new slabs into it,
 * waiting for a [SlotView] without a parent to be attached first.
 */
class SlotHolder(initialSlot: Slot) {
  private var slot: Slot
  var view: View
    private set
  private var currentSlab: Slab<*>? = null
  private var attachWatcher: AttachedSlotWatcher? = null

  init {
    slot = initialSlot
    view = if (initialSlot is SlotView) initialSlot else (initialSlot as InsertedSlot).currentView
    observeSlot(slot)
  }

  private fun observeSlot(newSlot: Slot) {
    val alreadyInserted = newSlot.isInserted()
    if (Assertions.isEnabled && alreadyInserted) {
      Assertions.logger.log("Trying to wrap already used slot: $newSlot", null)
    }
    // Each insert returns a new slot. This moves the holder onto it, so the next setSlab replaces
    // the slab just shown.
    newSlot.setInsertListener { slab: Slab<*>, view: View, slot: Slot ->
      this@SlotHolder.currentSlab = slab
      this@SlotHolder.slot = slot
      this@SlotHolder.view = view
    }
  }

  fun setSlab(slab: Slab<*>) {
    if (slab === currentSlab) return
    // Only the latest slab counts, so a pending wait for attachment is cancelled.
    attachWatcher?.detachListener()
    attachWatcher = null

    val slot = slot
    // A parentless SlotView cannot be replaced yet, so insertion waits until it is attached.
    if (slot is SlotView && slot.parent == null) {
      attachWatcher = AttachedSlotWatcher(slot) {
        observeSlot(it.insert(slab))
        attachWatcher = null
      }
    } else {
      observeSlot(slot.insert(slab))
    }
  }
}
