package app.view.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder

/**
 * A [CoordinatorLayout] that layouts written as code add their views to (the coordinator form of
 * [app.dsl.layout.ContainerView]); its layout params carry a behavior, such as a bottom sheet's.
 */
open class CoordinatorContainer(context: Context, defStyleAttr: Int) :
    CoordinatorLayout(context, null, defStyleAttr), RoundaboutContext, ViewAdder {

  override val ctx: Context get() = context

  fun createLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams = LayoutParams(width, height)

  override fun addChild(view: View) {
    addView(view)
  }
}
