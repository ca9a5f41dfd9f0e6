/*
 * A NestedScrollView that also acts as the layout DSL's context and view adder. DSL code can build
 * its single child with FrameLayout parameters and attach it through either addChild or
 * addToParent, and both simply call addView.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder

class ScrollContainer(
    context: Context,
    defStyleAttr: Int
) : NestedScrollView(context, null, defStyleAttr), RoundaboutContext, ViewAdder {

    override val ctx: Context get() = context

    /**
     * FrameLayout parameters fit because NestedScrollView extends FrameLayout.
     */
    fun createLayoutParams(width: Int, height: Int): FrameLayout.LayoutParams = FrameLayout.LayoutParams(width, height)

    override fun addChild(view: View) {
        addView(view)
    }

    /** Adds [view] as the scrolled content (a scroll view holds one child). */
    fun addToParent(view: View) {
        addView(view)
    }
}
