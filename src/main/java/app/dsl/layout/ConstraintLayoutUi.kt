package app.dsl.layout

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * A [ConstraintLayout] built in code: the views passed to [add] (while the fields are set up)
 * become its children, [setupRoot] sets the layout itself up, and [constraints] places them.
 */
abstract class ConstraintLayoutUi(context: Context) : LayoutUi<ConstraintLayout>(context) {

  private val children = mutableListOf<View>()

  /** Makes [view] a child of the layout. */
  fun add(view: View) {
    children.add(view)
  }

  abstract fun ConstraintScope.constraints()

  open fun ConstraintLayout.setupRoot() {
  }

  override fun createRoot(): ConstraintLayout {
    val layout = ConstraintLayout(ctx)
    for (child in children) {
      if (child.id == View.NO_ID) child.id = View.generateViewId()
      (child.parent as? android.view.ViewGroup)?.removeView(child)
      layout.addView(child)
    }
    layout.setupRoot()
    val set = ConstraintSet()
    set.clone(layout)
    ConstraintScope(set).constraints()
    set.applyTo(layout)
    return layout
  }
}
