/*
 * Draws a loading indicator made of three concentric rings of arcs that spin while the view is
 * attached to a window. Attaching starts an endlessly repeating 0-to-1 animator whose updates
 * store progress and redraw; detaching cancels it. onSizeChanged derives the stroke width and each
 * ring's bounds from the view size, and onDraw turns progress into a start angle per ring and adds
 * each arc's offset to it.
 */
package com.yandex.passport.common.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.yandex.passport.common.ui.view.ArcSpecs.FIRST_ARCS
import com.yandex.passport.common.ui.view.ArcSpecs.SECOND_ARCS
import com.yandex.passport.common.ui.view.ArcSpecs.THIRD_ARCS
import kotlin.math.min
import kotlin.math.roundToInt

class FancyProgressBar(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /** For views made in code, as the view factories make them. */
    constructor(context: Context) : this(context, null)

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = Color.BLACK
        strokeWidth = 1f
    }

    /**
     * The inner and outer rings turn with direction 1 and the middle ring with -1, so neighbouring
     * rings spin opposite ways.
     */
    private val arcs = listOf(
        ArcSpec(scale = 1f / 3f, 1, spec = FIRST_ARCS),
        ArcSpec(scale = 2f / 3f, -1, spec = SECOND_ARCS),
        ArcSpec(scale = 1f, spec = THIRD_ARCS)
    )
    private var animator: Animator? = null

    private var progress = 0f

    @get:ColorInt
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    @set:ColorRes
    var colorResource: Int
        get() = throw UnsupportedOperationException("Property does not have a getter")
        set(value) {
            color = context.resources.getColor(value)
        }

    private var strokeWidth = 1f

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Paint alpha runs 0..255, so the arcs fade with the view; for example, alpha 0.5f gives
        // 128.
        paint.alpha = (255 * alpha).roundToInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new animator is made on each attach and kept in the field so that detaching can cancel
        // it.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1400L
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a 300×150 view gets a stroke width of 10.
        strokeWidth = min(w, h) / 15f
        paint.strokeWidth = strokeWidth

        arcs.forEach {
            with(it.bounds) {
                // Each ring is centred and covers scale of the size, inset by the stroke width;
                // with w=300, scale 1/3 and stroke 10, left = 100+10 = 110 and right = 200-10 =
                // 190.
                left = (1f - it.scale) * w / 2f + strokeWidth
                right = (1f + it.scale) * w / 2f - strokeWidth
                top = (1f - it.scale) * h / 2f + strokeWidth
                bottom = (1f + it.scale) * h / 2f - strokeWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        arcs.forEach {
            // At progress 0.25 the start angle is 90 for direction 1 and -90 for -1; at progress 1
            // every ring has made a full turn, so the repeat is seamless.
            val startAngle = progress * 360 * it.direction
            for ((angle, sweep) in it.spec) {
                // With useCenter false and a stroke paint, each pair draws an open arc, not a
                // wedge.
                canvas.drawArc(it.bounds, startAngle + angle, sweep, false, paint)
            }
        }
    }
}
