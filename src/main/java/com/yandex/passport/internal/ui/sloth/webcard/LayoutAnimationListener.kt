/*
 * Drives a web card's layout between two view states while a ValueAnimator runs. On each frame it
 * blends corner radius, margins and height from startState toward endState by the animated
 * fraction. It writes those values into the view's shared viewState, then copies them into the
 * slab view's FrameLayout params. Last, it asks for a relayout and a fresh outline.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.animation.ValueAnimator
import android.view.Gravity
import android.widget.FrameLayout

internal class LayoutAnimationListener(
    private val ui: WebCardSlothView,
    private val startState: WebCardSlothView.ViewState,
    private val endState: WebCardSlothView.ViewState,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast fails unless the animator was set up with float values.
        val animatedValue = animation.animatedValue as Float

        // Both branches give the same linear blend. For example, 8 to 24 at 0.25 gives 8 + 16 ×
        // 0.25 = 12, and 24 to 8 at 0.25 gives 24 − 16 × 0.25 = 20.
        val cornerRadius = if (startState.cornerRadius < endState.cornerRadius) {
            startState.cornerRadius + (endState.cornerRadius - startState.cornerRadius) * animatedValue
        } else {
            startState.cornerRadius - (startState.cornerRadius - endState.cornerRadius) * animatedValue
        }
        val hMargins = ui.interpolate(
            startState.hMargins..endState.hMargins,
            animatedValue
        )
        val vMargins = ui.interpolate(
            startState.vMargins..endState.vMargins,
            animatedValue
        )
        val height = ui.interpolate(
            startState.height..endState.height,
            animatedValue
        )
        // Bias cannot be blended, so it jumps from the start value to the end value at the halfway
        // point.
        val vBias = if (animatedValue < 0.5f) startState.vBias else endState.vBias

        // The frame's values are written back so viewState matches the current frame.
        ui.viewState.apply {
            this.cornerRadius = cornerRadius
            this.hMargins = hMargins
            this.vMargins = vMargins
            this.height = height
            this.vBias = vBias
        }

        (ui.slabView.view.layoutParams as? FrameLayout.LayoutParams)?.let { frameLayoutParams ->
            frameLayoutParams.height = height
            frameLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            frameLayoutParams.marginStart = hMargins
            // Reads the value just written to viewState, so it equals hMargins.
            frameLayoutParams.marginEnd = ui.viewState.hMargins
            frameLayoutParams.bottomMargin = vMargins
            frameLayoutParams.topMargin = vMargins
            val gravity = when (vBias) {
                WebCardSlothView.VBias.Top -> Gravity.TOP
                WebCardSlothView.VBias.Mid -> Gravity.CENTER
                WebCardSlothView.VBias.Bottom -> Gravity.BOTTOM
            }
            // Horizontal centering is always added; only the vertical part follows the bias.
            frameLayoutParams.gravity = gravity or Gravity.CENTER_HORIZONTAL
            ui.slabView.view.layoutParams = frameLayoutParams
        }

        // The relayout applies the new params, and invalidateOutline asks the view to rebuild its
        // outline for the changed bounds.
        ui.slabView.view.requestLayout()
        ui.slabView.view.invalidateOutline()
    }
}
