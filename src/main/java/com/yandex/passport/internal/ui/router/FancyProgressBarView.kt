/*
 * Wraps a white FancyProgressBar in a zero-padding container for the layout DSL. The bar is built
 * once in init and exposed as progressBar. layout() then builds the container around that same
 * instance, so anything holding progressBar controls the bar that is shown.
 */
package com.yandex.passport.internal.ui.router

import app.dsl.layout.BaseView
import app.dsl.layout.ContainerView
import app.dsl.layout.ViewAdder
import app.dsl.layout.themedContext
import android.content.Context
import android.graphics.Color
import android.view.View
import app.dsl.layout.createView
import app.dsl.layout.RoundaboutContext
import com.yandex.passport.common.ui.view.FancyProgressBar

class FancyProgressBarView(context: Context) : BaseView(context) {
    val progressBar: FancyProgressBar

    init {
        // Builds the progress bar with the DSL view factory and hands it to the parent when this UI collects views
        val factory: (Context, Int, Int) -> FancyProgressBar = ::createView
        val view = factory(themedContext(ctx, 0), 0, 0)
        if ((this as Any) is ViewAdder) {
            (this as Any as ViewAdder).addChild(view)
        }
        // The color is set after the view is created, and before it is stored in the field.
        view.color = Color.WHITE
        progressBar = view
    }

    override fun RoundaboutContext.layout(): View {
        val context = themedContext(ctx, 0)
        val layout = ContainerView(context, 0, 0)
        if (this is ViewAdder) {
            (this as ViewAdder).addChild(layout)
        }
        layout.setPadding(0, 0, 0, 0)
        // Adds the instance created in init rather than a new bar, which keeps progressBar
        // pointing at the visible view.
        layout.addChild(progressBar) { }
        return layout
    }
}
