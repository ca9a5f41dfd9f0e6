/*
 * Passes a fraction and both end values to AppHelpers.mapRange and hands the resulting Float to
 * onValue.
 */
package ui.animation.actor

import app.util.AppHelpers

class FloatInterpolationAction(
    private val startValue: Float,
    private val endValue: Float,
    private val onValue: (Float) -> Unit
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val fraction = value.toFloat()
        val currentAngle = AppHelpers.mapRange(endValue, startValue, fraction, startValue)
        onValue(currentAngle)
    }
}
