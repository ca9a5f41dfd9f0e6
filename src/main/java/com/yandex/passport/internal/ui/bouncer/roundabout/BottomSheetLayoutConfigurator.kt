/*
 * Applies CoordinatorLayout params to a NestedScrollView so that it acts as the bottom sheet.
 * RoundaboutBottomSheet passes it as the setter when it places its scroll view in the container,
 * and this attaches the sheet's BottomSheetBehavior.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.view.container.CoordinatorContainer

class BottomSheetLayoutConfigurator(
    private val container: CoordinatorContainer,
    private val bottomSheet: RoundaboutBottomSheet
) : (NestedScrollView) -> Unit {
    override fun invoke(layout: NestedScrollView) {
        val params = container.createLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (params as CoordinatorLayout.LayoutParams).apply {
            // The WRAP_CONTENT pair passed to createLayoutParams is replaced here, so the sheet
            // spans the full width and its height follows its content.
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The coordinator can drag, collapse and hide the scroll view only while this behavior
            // is set.
            behavior = bottomSheet.bottomSheetBehavior
        }
        layout.layoutParams = params
    }
}
