package app.slab

import android.view.View
import app.bind.Bindable
import app.dsl.layout.ViewProvider
import kotlinx.coroutines.launch

abstract class BindableSlab<V : View, U : ViewProvider<V>, B> : ViewBackedSlab<V, U>(), Bindable<B> {

  var value: B? = null

  /**
   * Stores [newValue]; it is applied right away only while
   * the slab is attached.
   */
  override fun bind(newValue: B) {
    value = newValue
    if (isAttached) {
      // The coroutine reads value again when it runs, so only the latest bound value is applied,
      // then cleared.
      launch { value?.let { performBind(it) ; value = null } }
    }
  }
  abstract suspend fun performBind(value: B)

  /**
   * Drops any value that has not been applied yet.
   */
  override fun onDetach() {
    super.onDetach()
    // A value still pending at detach is never applied.
    value = null
  }
  /**
   * Applies a value that is still pending.
   */
  override fun onAttach() {
      super.onAttach()
      // Launches only when a value is pending.
      value?.let {
        launch {
          value?.let { performBind(it) ; value = null }
        }
      }
    }
}
