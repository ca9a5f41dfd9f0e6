/*
 * Shows a progress indicator centered on a vertical layout that has the roundabout background
 * color. The bar is built as a field during construction and tinted with the primary text color.
 * layout() then creates a fresh ItemLayout each time it runs and adds the same bar to it at a
 * fixed 50dp square. The new layout is handed to addChild only when the receiving context
 * implements ViewAdder.
 */
package com.yandex.passport.internal.ui.common

import app.dsl.layout.ItemLayout
import app.dsl.layout.themedContext
import app.dsl.layout.createView
import app.dsl.layout.setBackgroundColorRes
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util2.dpToPx
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.FancyProgressBar

open class ProgressBarView(activity: Activity) : BaseView(activity) {
    /**
     * Built while the view is constructed, so it exists before layout() includes it. It is
     * decorated only if this view implements ViewAdder.
     */
    val progressBar: FancyProgressBar = createView<FancyProgressBar>(themedContext(ctx, 0), 0, 0).apply {
        (this@ProgressBarView as? ViewAdder)?.addChild(this)
        colorResource = R.color.passport_roundabout_text_primary
    }

    override fun RoundaboutContext.layout(): View {
        val layout = ItemLayout(themedContext(ctx, 0), 0, 0)
        (this as? ViewAdder)?.addChild(layout)

        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColorRes(R.color.passport_roundabout_background)
        // Centers the bar both horizontally and vertically inside the full-size layout.
        layout.gravity = Gravity.CENTER

        layout.addChild(progressBar) {
            val params = layout.createLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The cast throws ClassCastException unless ItemLayout produces
            // LinearLayout.LayoutParams.
            params as LinearLayout.LayoutParams
            // Replaces the WRAP_CONTENT values requested above with a fixed size, so the bar stays
            // 50dp by 50dp whatever its content measures.
            params.width = 50.dpToPx
            params.height = 50.dpToPx
            it.layoutParams = params
        }
        return layout
    }
}
