package app.dsl.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A [LinearLayout] that layouts written as code add their views to.
 */
open class ItemLayout(context: Context, defStyleAttr: Int, defStyleRes: Int) :
    LinearLayout(context, null, defStyleAttr, defStyleRes), RoundaboutContext, ViewAdder {

  override val ctx: Context get() = context

  fun createLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams = LayoutParams(width, height)

  override fun addChild(view: View) {
    addView(view)
  }
}
