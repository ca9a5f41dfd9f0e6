/*
 * Crops an avatar bitmap into a circle of Sizes.baseSize. When the user has Plus, it also rings
 * the circle with a gradient stroke. A filled circle is drawn first as a mask. The input is then
 * drawn with SRC_IN, scaled to the full square, so that only its pixels inside that circle remain.
 * With Plus, the circle shrinks to leave room for the ring.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import app.util2.dpToPx
import app.util2.intToPxFloat
import com.yandex.passport.common.ui.Colour
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes
import coil.size.Size
import coil.transform.Transformation

internal class PlusAvatarTransformation(private val hasPlus: Boolean) : Transformation {

  override val cacheKey = PlusAvatarTransformation::class.java.name + "-" + "hasPlus=" + hasPlus
  private val avatarSize = Sizes.baseSize
  private val strokeWidth = 2.dpToPx
  private val plusGap = 2.dpToPx

  override suspend fun transform(input: Bitmap, size: Size): Bitmap {
    val rv = Bitmap.createBitmap(
      avatarSize, avatarSize,
      input.config ?: Bitmap.Config.ARGB_8888
    )
    val c = Canvas(rv)
    val inPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    // With Plus, the radius is half the size minus 4dp: 2dp for the stroke and 2dp for the gap.
    // Without Plus, the circle fills the bitmap.
    c.drawCircle(
      avatarSize / 2f, avatarSize / 2f,
      if (hasPlus) (avatarSize / 2f - (strokeWidth + plusGap)) else avatarSize / 2f,
      inPaint
    )
    // SRC_IN keeps the input only where the mask circle already has pixels, so it must come after
    // the circle is drawn.
    inPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    c.drawBitmap(input, null, Rect(0, 0, avatarSize, avatarSize), inPaint)

    if (hasPlus) {
      val rv = Canvas(rv)
      val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@PlusAvatarTransformation.strokeWidth.toFloat()
        val gradientItems = listOf(
          0.0364583f to Colour.parseColor("#FF48CCE0"),
          0.328125f to Colour.parseColor("#FF505ADD"),
          0.640625f to Colour.parseColor("#FFBE40C0"),
          0.958333f to Colour.parseColor("#FFFBA82B"),
        )
        // The gradient runs from point (1, 6) to (43, 38), each passed through intToPxFloat,
        // across four colour stops. CLAMP holds the end colours beyond that line.
        shader = LinearGradient(
          1.intToPxFloat(), 6.intToPxFloat(),
          43.intToPxFloat(), 38.intToPxFloat(),
          gradientItems.map { (_, color) -> color }.toIntArray(),
          gradientItems.map { (position, _) -> position }.toFloatArray(),
          Shader.TileMode.CLAMP,
        )
      }
      // This draws onto the same bitmap through a second canvas. Inset by half the stroke, the
      // ring's outer edge meets the bitmap edge.
      rv.drawCircle(avatarSize / 2f, avatarSize / 2f, avatarSize / 2f - strokeWidth / 2f, paint)
    }
    return rv
  }


  override fun equals(other: Any?): Boolean =
    other is PlusAvatarTransformation && hasPlus == other.hasPlus

  /**
   * Every instance has the same hash, so equality rests on the hasPlus check in equals.
   */
  override fun hashCode(): Int = PlusAvatarTransformation::class.java.hashCode()
}
