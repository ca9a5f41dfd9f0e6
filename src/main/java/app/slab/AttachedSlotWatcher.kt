/*
 * Calls onAttach with the wrapped slot view when its non-deferred attach listener creates this
 * lifecycle, at once if that view is already attached.
 */
package app.slab

class AttachedSlotWatcher(private val wrapped: SlotView, private val onAttach: (SlotView) -> Unit) : AttachableLifecycle() {
  init {
    detachListener()

    val listener = ViewAttachListener(wrapped)
    wrapped.addOnAttachStateChangeListener(listener)
    if (listener.view.isAttachedToWindow) listener.onViewAttachedToWindow(listener.view)

    attachListener = listener
  }

  override fun onCreate() {
    onAttach(wrapped)
    detachListener()
  }
}
