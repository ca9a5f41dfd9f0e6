package com.yandex.passport.internal.ui

import app.dsl.layout.BaseView
import app.dsl.layout.ContainerView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.dsl.layout.themedContext
import app.util2.dpToPx
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.yandex.passport.common.ui.view.FancyProgressBar

class ProgressOverlay(context: Context) : BaseView(context) {

    override fun RoundaboutContext.layout(): View { val roundabout = this
        // The container is added to roundabout only when roundabout is a ViewAdder.
        val container = ContainerView(themedContext(roundabout.ctx, 0), 0, 0)
        if (roundabout is ViewAdder) {
            roundabout.addChild(container)
        }
        // Both styles are 0, so this takes the unstyled branch. FancyProgressBar is not listed
        // there, so it reaches the fallback.
        val progressView =
            ProgressViewCreator.create(
                FancyProgressBar::class.java,
                themedContext(container.ctx, 0),
                0,
                0
            )

        container.addChild(progressView)
        // Params are replaced after adding the view, which fixes the bar at 50.dpToPx on
        // each side and centres it.
        progressView.layoutParams = (container.createLayoutParams(WRAP_CONTENT, WRAP_CONTENT) as FrameLayout.LayoutParams).apply {
            width = 50.dpToPx
            height = 50.dpToPx
            gravity = Gravity.CENTER
        }

        return container
    }
}
