package app.dsl.layout

import android.content.Context
import android.view.View

/**
 * What a layout is built in: the context, and the parent when it is built inside a container
 * (then it is also a [ViewAdder]).
 */
interface RoundaboutContext {
  val ctx: Context
}

/**
 * A parent that takes the views built in it.
 */
interface ViewAdder {
  fun addChild(view: View)

  /** Adds [view] after [init] has set it up (its layout params, mostly). */
  fun <V : View> addChild(view: V, init: (V) -> Unit) {
    init(view)
    addChild(view)
  }
}
