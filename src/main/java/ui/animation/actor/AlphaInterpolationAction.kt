/*
 * Passes a fraction and both alphas to AppHelpers.mapRange and writes the result to the holder
 * view's alpha.
 */
package ui.animation.actor

import app.util.AppHelpers

class AlphaInterpolationAction(
    private val startAlpha: Float,
    private val endAlpha: Float,
    private val target: ViewActorHolder
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val fraction = value.toFloat()
        val currentAngle = AppHelpers.mapRange(endAlpha, startAlpha, fraction, startAlpha)
        target.view.alpha = currentAngle
    }
}
