package com.yandex.passport.internal.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.yandex.passport.common.ui.view.FancyProgressBar

class ProgressOverlay(context: Context) : c.e.a.d.a.f(context) {

    override fun i(
        roundabout: c.e.a.d.a.k_2
    ): View {
        // The container is added to roundabout only when roundabout is a c.e.a.d.a.c_2.
        val container = c.e.a.d.a.p.c_2(l.t.a.y0(roundabout.ctx, 0), 0, 0)
        if (roundabout is c.e.a.d.a.c_2) {
            roundabout.d(container)
        }
        // Both styles are 0, so this takes the unstyled branch. FancyProgressBar is not listed
        // there, so it reaches the fallback.
        val progressView =
            ProgressViewCreator.create(
                FancyProgressBar::class.java,
                l.t.a.y0(container.ctx, 0),
                0,
                0
            )

        container.d(progressView)
        // Params are replaced after adding the view, which fixes the bar at c.e.a.c.d.b(50) on
        // each side and centres it.
        progressView.layoutParams = (container.f(WRAP_CONTENT, WRAP_CONTENT) as FrameLayout.LayoutParams).apply {
            width = c.e.a.c.d.b(50)
            height = c.e.a.c.d.b(50)
            gravity = Gravity.CENTER
        }

        return container
    }
}
