package app.dsl.layout

import android.content.Context
import android.view.View

/**
 * A layout written as code: [layout] builds the view once, on the first read of [root].
 */
abstract class BaseView(context: Context) : ViewProvider<View>, RoundaboutContext {

  override val ctx: Context = context

  abstract fun RoundaboutContext.layout(): View

  val root: View by lazy { (this as RoundaboutContext).layout() }

  override fun provideView(): View = root
}
