/*
 * Builds a drawable that shows a themed logo icon at the top-left with one line of text to its
 * right, and keeps a map from an app package name to the string resource for that text.
 * TextLogoDrawable resolves the icon, font, text size and theme text color once, when it is
 * constructed, and measures the text into textBounds in init. draw, getIntrinsicWidth and
 * getIntrinsicHeight all rely on those stored measurements. Alpha and color filter are applied to
 * the text paint only, not to the icon.
 */
package com.yandex.passport.internal.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.R
import app.bradenix.network.getThemedDrawable
import kotlin.math.max

object AppLogos {
    val logoTextByPackage = mapOf(
        "ru.yandex.music" to R.string.passport_logo_text_music
    )

    /** Yandex logo icon followed by a line of text. */
    class TextLogoDrawable(
        context: Context,
        val text: String
    ) : Drawable() {
        // The non-null assertion makes construction throw a NullPointerException when no drawable
        // is resolved.
        val icon: Drawable = getThemedDrawable(
            context,
            context.theme,
            R.attr.passportIcLogoYa,
            R.drawable.passport_icon_yandex_ru_big
        )!!

        val iconSize =
            context.resources.getDimension(R.dimen.passport_logo_icon_size)

        val typeface: Typeface? =
            ResourcesCompat.getFont(context, R.font.ya_medium)
        val textSize: Float =
            context.resources.getDimension(R.dimen.passport_text_size_logo)
        val textColor: Int = run {
            val ta = context.theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.textColorPrimary)
            )
            try {
                ta.getColor(0, R.color.passport_black)
            } finally {
                ta.recycle()
            }
        }

        val paint: Paint = Paint().apply {
            color = textColor
            textSize = this@TextLogoDrawable.textSize
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
            typeface = this@TextLogoDrawable.typeface
        }

        val spaceWidth = paint.measureText(" ")
        val textBounds = Rect()

        init {
            paint.getTextBounds(text, 0, text.length, textBounds)
            // This replaces the measured glyph extent with the font's ascent and descent, so the
            // height does not depend on which letters are drawn; top is negative. For example,
            // ascent -30 and descent 8 give a height of 38.
            textBounds.top = paint.ascent().toInt()
            textBounds.bottom = paint.descent().toInt()
        }

        override fun draw(canvas: Canvas) {
            icon.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
            icon.draw(canvas)
            // This centres the text band on the icon: a 48 px icon and 38 px text give y = 5.
            val y = (iconSize - textBounds.height()) / 2
            canvas.translate(iconSize + spaceWidth, y)
            // Using -top as the baseline puts the ascent line exactly at y.
            canvas.drawText(text, 0f, -textBounds.top.toFloat(), paint)
        }

        override fun getIntrinsicHeight(): Int =
            max(iconSize.toInt(), textBounds.height())

        // Two spaces are counted, but draw places only one, before the text, so the second acts as
        // trailing padding.
        override fun getIntrinsicWidth(): Int =
            (2 * spaceWidth + textBounds.width() + iconSize).toInt()

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int =
            PixelFormat.TRANSLUCENT
    }
}
