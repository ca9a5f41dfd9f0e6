/*
 * Builds the bouncer screen's view tree. The slot view is created once at construction and held in
 * ui. layout then places the screen view, built around that same slot view, inside a container
 * that fills its parent.
 */
package com.yandex.passport.internal.ui.bouncer

import android.view.View
import android.view.ViewGroup
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.dsl.layout.ContainerView
import app.dsl.layout.createView
import app.slab.SlotHolder
import app.slab.SlotView
import app.dsl.layout.themedContext

class BouncerUi(activity: BouncerActivity) : BaseView(activity) {

    val ui: SlotHolder

    init {
        val view = createView<SlotView>(themedContext(ctx, 0), 0, 0)
        // Builders that collect their views get the slot view added to them
        val self: Any = this
        if (self is ViewAdder) {
            self.addChild(view)
        }
        ui = SlotHolder(view)
    }

    override fun RoundaboutContext.layout(): View {
        val container = ContainerView(themedContext(ctx, 0), 0, 0)
        // As in init, the container is handed to the receiver only when the receiver collects
        // child views.
        if (this is ViewAdder) {
            this.addChild(container)
        }
        // Passes the slot view created in init, so the screen view wraps the view that ui holds.
        val view = BouncerScreenViewProvider(ui.view).invoke(themedContext(container.ctx, 0), 0, 0)
        container.addChild(view)
        view.layoutParams = container.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return container
    }

}
