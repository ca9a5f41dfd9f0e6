package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.dsl.layout.ItemLayout
import app.dsl.layout.LayoutUi
import app.dsl.layout.createView
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.FancyProgressBar
import com.yandex.passport.internal.ui.common.web.ProgressBarFactory

/**
 * The bouncer's loading screen: a progress bar in the middle and under it the retry button,
 * shown only while loading may be given up (see [AbstractLoadingSlab]).
 */
internal open class LoadingView(activity: Activity) :
    LayoutUi<LinearLayout>(activity), AbstractLoadingSlab.LoadingViews<LinearLayout> {

    override val progressBar: FancyProgressBar =
        ProgressBarFactory.createFancyProgressBar(ctx, 0, 0).apply {
            colorResource = R.color.passport_roundabout_text_primary
        }

    override val button: Button = createView<Button>(ctx, 0, 0).apply {
        setText(R.string.passport_reg_try_again)
        visibility = View.GONE
    }

    override fun createRoot(): LinearLayout = ItemLayout(ctx, 0, 0).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        applyBackground()
        addChild(progressBar, ProgressBarLayoutInit(this))
        addChild(button, ButtonLayoutInit(this))
    }

    /** The screen's background; none here, a full-screen picture in [LoadingBackgroundSlab]. */
    open fun LinearLayout.applyBackground() {
    }
}

/** The name the slabs know the loading screen by. */
internal typealias LoadingUi = LoadingView
