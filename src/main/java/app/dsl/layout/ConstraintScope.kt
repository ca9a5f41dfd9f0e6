package app.dsl.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Collects the size and the connections of the views of a ConstraintLayout in [container].
 */
class ConstraintScope(val container: ConstraintSet) {

  enum class Side(val id: Int) {
    LEFT(ConstraintSet.LEFT),
    RIGHT(ConstraintSet.RIGHT),
    TOP(ConstraintSet.TOP),
    BOTTOM(ConstraintSet.BOTTOM),
    BASELINE(ConstraintSet.BASELINE),
    START(ConstraintSet.START),
    END(ConstraintSet.END),
  }

  /** The side [from] of view [viewId] held to side [to] of [targetId] (0: the parent), [margin] apart. */
  class Link(val viewId: Int, val from: Side, val to: Side, val targetId: Int, val margin: Int = 0)

  /** Sets up [view]; a view without an id gets one. */
  fun constrain(view: View, block: ConstraintScopeState.() -> Unit) {
    if (view.id == View.NO_ID) view.id = View.generateViewId()
    ConstraintScopeState(container, view.id).block()
  }

  /** [link] with [margin]. */
  fun connect(link: Link, margin: Int): Link = Link(link.viewId, link.from, link.to, link.targetId, margin)

  fun applyAll(vararg links: Link) {
    for (link in links) {
      container.connect(link.viewId, link.from.id, link.targetId, link.to.id, link.margin)
    }
  }
}

/**
 * The view [id] being set up in a [ConstraintScope].
 */
class ConstraintScopeState(val container: ConstraintSet, val id: Int) {

  fun setWidth(width: Int) {
    container.constrainWidth(id, width)
  }

  fun setHeight(height: Int) {
    container.constrainHeight(id, height)
  }

  fun setVisibility(visibility: Int) {
    container.setVisibility(id, visibility)
  }

  /** Sides [sides] (this view's, the target's) held to the view [targetId]; 0 is the parent. */
  fun link(sides: Pair<ConstraintScope.Side, ConstraintScope.Side>, targetId: Int) =
      ConstraintScope.Link(id, sides.first, sides.second, targetId)

  fun link(sides: Pair<ConstraintScope.Side, ConstraintScope.Side>, target: View): ConstraintScope.Link {
    if (target.id == View.NO_ID) target.id = View.generateViewId()
    return link(sides, target.id)
  }
}
