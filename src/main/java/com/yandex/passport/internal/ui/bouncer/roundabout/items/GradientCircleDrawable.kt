/*
 * Draws a pill-shaped background filled with a radial gradient and paints the plus logo vector
 * inside it. The constructor builds the logo once from PlusLogoPathInit through a DrawableBuilder.
 * The paint's gradient is also built once, from three colour resources. Each draw paints the
 * rounded rectangle over the fixed width and height and places the logo in a box inset by 6dp.
 * Alpha and colour filters are ignored, and the drawable reports itself as translucent.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.yandex.passport.R
import com.yandex.passport.common.ui.Colour
import app.util2.dpToPx
import app.util2.intToPxFloat
import app.vector.DelegatingDrawable
import lib.ui.dsl.drawable.DrawableBuilder
import lib.ui.dsl.drawable.PathDrawableInit
import app.vector.PathMorphDrawable

internal class GradientCircleDrawable(
    private val context: Context,
    private val width: Int,
    private val height: Int
): Drawable() {

    private val avatarHolder: DelegatingDrawable<PathMorphDrawable>

    init {
        val drawableInit = PathDrawableInit(PlusLogoPathInit)
        val builder = DrawableBuilder<PathMorphDrawable>(context)
        drawableInit.invoke(builder)
        // If the path init sets no artist, construction fails with IllegalStateException.
        val artist = builder.artist ?: throw IllegalStateException("No artist provided")
        val drawable = DelegatingDrawable(artist)
        // a non-negative common size takes precedence over separate width and height
        if (builder.size > -1) {
            drawable.width = builder.size
            drawable.height = builder.size
        } else {
            drawable.width = builder.width
            drawable.height = builder.height
        }
        avatarHolder = drawable
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The gradient is centred on the top-right corner, with a radius just over the width. For
        // example, width 100 gives radius 101.72.
        val center = PointF(width.toFloat(), 0f)
        val radius = width * 1.0172f
        val tileMode = Shader.TileMode.CLAMP

        // Colour stops sit at 0, 0.58 and 1. CLAMP repeats the last colour beyond the radius.
        val shouldBeFilled = listOf(
            0.0f to Colour(context.getColor(R.color.passport_roundabout_plus_gradient1)),
            0.58f to Colour(context.getColor(R.color.passport_roundabout_plus_gradient2)),
            1.0f to Colour(context.getColor(R.color.passport_roundabout_plus_gradient3))
        )
        shader = shouldBeFilled.run {
            val shaderX = center.x
            val shaderY = center.y
            val positions = map { it.first }.toFloatArray()
            val colours = map { it.second.value }.toIntArray()
            RadialGradient(shaderX, shaderY, radius, colours, positions, tileMode)
        }

    }

    override fun draw(canvas: Canvas) = with(canvas) {
        val left = 0f
        val top = 0f
        val right = width.toFloat()
        val bottom = height.toFloat()
        drawRoundRect(left, top, right, bottom, 100.intToPxFloat(), 100.intToPxFloat(), paint)
        val drawableLeft = 6.dpToPx
        val drawableTop = 6.dpToPx
        // The right edge uses height, not width, so the logo box is a square of side height minus
        // 12dp at the left. For example, height 40dp gives a box from 6dp to 34dp.
        val drawableRight = height - 6.dpToPx
        val drawableBottom = height - 6.dpToPx
        // Bounds are set on every draw, before the delegate draws, so they follow the fixed size.
        avatarHolder.setBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
        avatarHolder.delegate.draw(this)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
