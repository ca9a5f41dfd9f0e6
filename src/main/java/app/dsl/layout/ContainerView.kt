package app.dsl.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A [FrameLayout] that layouts written as code add their views to.
 */
open class ContainerView(context: Context, defStyleAttr: Int, defStyleRes: Int) :
    FrameLayout(context, null, defStyleAttr, defStyleRes), RoundaboutContext, ViewAdder {

  override val ctx: Context get() = context

  fun createLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams = LayoutParams(width, height)

  override fun addChild(view: View) {
    addView(view)
  }
}
