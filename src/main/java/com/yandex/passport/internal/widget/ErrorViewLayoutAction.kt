package com.yandex.passport.internal.widget

import android.widget.FrameLayout

class ErrorViewLayoutAction(private val group: ErrorView.ErrorViewGroup) : () -> Unit {
    /*
     * Sets the top margin of the content frame to how far the lowest error view bottom reaches
     * below the frame's top padding, or to zero if it does not reach it.
     */
    override fun invoke() {
        val contentFramePaddingTop = group.frameContent.paddingTop

        val visibleErrorViewsBottoms = group.errorViews
            .asIterable()
            .map { it.measuredHeight + it.translationY }

        // Throws if errorViews is empty.
        val maxErrorViewsBottom = visibleErrorViewsBottoms.maxOrNull()!!

        val marginTop = group.frameContent.layoutParams as FrameLayout.LayoutParams
        // Top padding 40 with lowest bottom 100 gives a top margin of 60.
        if (contentFramePaddingTop <= maxErrorViewsBottom) {
            marginTop.topMargin = (maxErrorViewsBottom - contentFramePaddingTop).toInt()
            group.frameContent.layoutParams = marginTop
        } else {
            marginTop.topMargin = 0
            group.frameContent.layoutParams = marginTop
        }
    }
}
