package app.slab

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View

/**
 * An empty view that can be replaced by a slab.
 * See [Slab] and [Slab.replace] for how slabs are inserted.
 */
class SlotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), Slot {
  init {
    // This view has no content of its own, so drawing is skipped.
    setWillNotDraw(true)
  }

  private var inserted = false
  private var insertListener: ((Slab<*>, View, Slot) -> Unit)? = null

  override fun insert(slab: Slab<*>): Slot {
    // A SlotView can be used only once, and it must have a parent. Otherwise IllegalStateException
    // is thrown.
    check(!inserted)
    checkNotNull(parent)

    val view = slab.replace(this)

    inserted = true

    val newSlot = InsertedSlot(slab, view)
    insertListener?.invoke(slab, view, newSlot)
    insertListener = null

    return newSlot
  }

  override fun isInserted(): Boolean = inserted

  override fun setInsertListener(listener: (Slab<*>, View, Slot) -> Unit) {
    // A listener can no longer be set once the slot is used.
    check(!inserted)
    insertListener = listener
  }

  /**
   * Get access to slot's containing view.
   * Only valid when slot has not been used and is attached to its parent.
   */
  val view: View
    get() {
      check(!inserted)
      checkNotNull(parent)
      return this
    }

  override fun onRestoreInstanceState(state: Parcelable) {
    // The given state is discarded. Passing the empty state keeps the base class from rejecting a
    // state of another type.
    super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE)
  }
}
