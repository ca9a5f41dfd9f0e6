package app.slab

import android.view.View
import app.bind.Bindable
import app.ui.Ui
import kotlinx.coroutines.launch

abstract class BindableSlab<V : View, U : Ui<V>, B> : ViewBackedSlab<V, U>(), Bindable<B> {

  var value: B? = null

  /**
   * Stores [newValue]; it is applied right away only while
   * [brain] has progressBarEnabled set.
   */
  override fun bind(newValue: B) {
    value = newValue
    if (brain.progressBarEnabled) {
      // The coroutine reads value again when it runs, so only the latest bound value is applied,
      // then cleared.
      launch { value?.let { updateValue(it) ; value = null } }
    }
  }
  abstract suspend fun updateValue(value: B)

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
  override val progressBar: Unit
    get() {
      super.progressBar
      // Launches only when a value is pending.
      value?.let {
        launch {
          value?.let { updateValue(it) ; value = null }
        }
      }
    }
}
