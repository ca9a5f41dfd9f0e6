package common.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dsl.layout.ConstraintScope
import kotlinx.coroutines.launch

/** Each click launches [action] in the view's lifecycle scope. */
fun View.launchOnClick(action: suspend () -> Unit) {
  setOnClickListener { launchIn(action) }
}

/** Launches [action] in the lifecycle scope of the view's tree; a view outside one does nothing. */
internal fun View.launchIn(action: suspend () -> Unit) {
  val owner = findViewTreeLifecycleOwner() ?: return
  owner.lifecycleScope.launch { action() }
}

/** Sets up the children's constraints in [block], over the ones the layout has now. */
fun ConstraintLayout.applyConstraints(block: (ConstraintScope) -> Unit) {
  val set = ConstraintSet()
  set.clone(this)
  block(ConstraintScope(set))
  set.applyTo(this)
}
