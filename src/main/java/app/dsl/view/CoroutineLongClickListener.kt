package app.dsl.view

import android.view.View
import common.extensions.launchIn

/**
 * A long click on [view] launches [action] in the view's lifecycle scope; the long click is
 * always consumed.
 */
class CoroutineLongClickListener(
  private val view: View,
  private val action: suspend () -> Unit
) : View.OnLongClickListener {

  override fun onLongClick(v: View): Boolean {
    view.launchIn(action)
    return true
  }
}
