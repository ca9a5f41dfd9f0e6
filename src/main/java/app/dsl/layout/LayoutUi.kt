package app.dsl.layout

import android.content.Context
import android.view.View

/**
 * A screen part built in code: [createRoot] runs once, on the first read of [root].
 */
abstract class LayoutUi<V : View>(context: Context) : Ui<V> {

  val ctx: Context = context

  protected abstract fun createRoot(): V

  val root: V by lazy { createRoot() }

  override val view: V get() = root
}
