/*
 * Builds a bottom sheet: a coordinator container holds a nested scroll view, which wraps the
 * holder's slot view and is driven by a BottomSheetBehavior. Property initializers run in
 * declaration order. So contentView exists before scrollView reads its view, and
 * bottomSheetBehavior exists before BottomSheetLayoutConfigurator attaches it during layout().
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import app.dsl.layout.themedContext
import app.dsl.layout.setBackgroundRes
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.slab.SlotHolder
import app.slab.SlotView
import app.util2.dpToPx
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.view.container.CoordinatorContainer
import app.dsl.layout.createView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.ScrollContainer

class RoundaboutBottomSheet(activity: Activity) : BaseView(activity) {

    // The slot view is built by the generic view factory and attached at once when this view collects children.
    internal val contentView = SlotHolder(
        initialSlot = run {
            val factory: (Context, Int, Int) -> SlotView = ::createView
            val view = factory(themedContext(ctx, 0), 0, 0)
            (this as? ViewAdder)?.addChild(view)
            view
        }
    )

    /**
     * The sheet starts collapsed and can be hidden. With skipCollapsed false, dragging down from
     * expanded stops at collapsed before it hides.
     */
    val bottomSheetBehavior: BottomSheetBehavior<ScrollView> = BottomSheetBehavior<ScrollView>().apply {
        skipCollapsed = false
        state = BottomSheetBehavior.STATE_COLLAPSED
        isHideable = true
    }

    val scrollView: NestedScrollView = ScrollContainer(themedContext(ctx, 0), 0).apply {
        (this@RoundaboutBottomSheet as? ViewAdder)?.addChild(this)

        // Padding is set in two passes. The first sets the top and keeps the other sides. The
        // second sets left and right and keeps the new top. The result is 16 dp on top, left and
        // right, with the bottom unchanged.
        val topPadding = 16.dpToPx
        setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        val horizontalPadding = 16.dpToPx
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

        this.setBackgroundRes(R.drawable.passport_roundabout_bottomsheet_background)

        val slotView = contentView.view
        // The lambda ignores its context and numeric arguments and returns the existing slot view,
        // so the holder's view is attached here and no new view is made.
        val child = { ctx: Context, _: Int, _: Int -> slotView }(themedContext(this.ctx, 0), 0, 0)
        addToParent(child)
        // Layout params the slot view already has are kept. Only when it has none does it get full
        // width and content height.
        child.layoutParams = child.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Creates the coordinator root and registers it when the receiver is a ViewAdder. It then
     * places scrollView in it, and the configurator supplies the params and the sheet behavior.
     */
    override fun RoundaboutContext.layout(): View {
        val container = CoordinatorContainer(themedContext(ctx, 0), 0)
        (this as? ViewAdder)?.addChild(container)
        container.param(
            scrollView,
            set = BottomSheetLayoutConfigurator(
                container = container,
                bottomSheet = this@RoundaboutBottomSheet
            )
        )
        return container
    }
}
