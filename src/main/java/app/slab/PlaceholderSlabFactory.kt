/*
 * Builds a progress view that starts hidden with GONE visibility, using the context supplied by
 * the layout DSL.
 */
package app.slab

import android.content.Context
import android.view.View
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.ui.widget.progress.ProgressView

class PlaceholderSlabFactory(context: Context) : BaseView(context) {
  override fun RoundaboutContext.layout(): View {
    val explicitContext = ctx
    return ProgressView(explicitContext).apply { visibility = View.GONE }
  }
}
