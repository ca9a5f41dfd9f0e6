package com.yandex.passport.internal.ui.common

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util2.dpToPx
import com.layouts.dsl.view.core.BaseView
import com.layouts.dsl.view.core.RoundaboutContext
import com.layouts.dsl.view.core.ViewDecorator
import com.layouts.dsl.view.core.group.ItemLayout
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.FancyProgressBar

open class ProgressBarView(activity: Activity) : BaseView(activity) {
    /**
     * Built while the view is constructed, so it exists before layout() includes it. It is
     * decorated only if this view implements ViewDecorator.
     */
    val progressBar: FancyProgressBar = ViewFactory(l.t.a.y0(context, 0), 0, 0).apply {
        (this@ProgressBarView as? ViewDecorator)?.decorate(this)
        setColorResource(R.color.passport_roundabout_text_primary)
    }

    override fun RoundaboutContext.layout(): View {
        val layout = ItemLayout(l.t.a.y0(ctx, 0), 0, 0)
        (this as? ViewDecorator)?.decorate(layout)

        layout.orientation = LinearLayout.VERTICAL
        l.t.a.j0(layout, R.color.passport_roundabout_background)
        layout.gravity = Gravity.CENTER

        layout.include(progressBar) {
            val params = layout.defaultLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Throws ClassCastException if ItemLayout returns params of a different type.
            params as LinearLayout.LayoutParams
            // Replaces the WRAP_CONTENT size with a fixed 50dp square. At density 2.0 that is 100
            // px.
            params.width = 50.dpToPx
            params.height = 50.dpToPx
            layoutParams = params
        }
        return layout
    }
}
