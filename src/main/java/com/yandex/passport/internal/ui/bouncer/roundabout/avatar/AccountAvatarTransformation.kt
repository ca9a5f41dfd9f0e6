/*
 * Turns a loaded avatar bitmap into one that carries a small round badge at its bottom-right
 * corner. The badge comes from the account variant. The input is drawn unscaled at the origin of a
 * new square bitmap. A background-coloured disc is drawn over the corner, and the variant's icon
 * is centred on it. The divider variant has no icon, so its result holds only the input.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.util2.dpToPx
import com.yandex.passport.R
import com.yandex.passport.common.resources.DrawableResource
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SlabItem
import coil.size.Size
import coil.transform.Transformation

internal class AccountAvatarTransformation(
  private val context: Context,
  private val accountVariant: SlabItem
) : Transformation {

  /**
   * avatarRadius is half of this, 12dp, and it serves as the radius of the badge disc.
   */
  private val avatarSize = 24.dpToPx
  private val avatarRadius = avatarSize / 2
  private val ringWidth = Sizes.baseSize
  /**
   * The output side is 4dp plus the ring width from Sizes, and the output is this size whatever
   * the input size is.
   */
  private val canvasSize = (2 * 2).dpToPx + ringWidth
  /**
   * The key includes the variant's string form, so each variant is cached apart. equals compares
   * the same variant.
   */
  override val cacheKey = AccountAvatarTransformation::class.java.name + "-" + accountVariant

  override suspend fun transform(input: Bitmap, size: Size): Bitmap {
    val rv = Bitmap.createBitmap(
      canvasSize, canvasSize,
      input.config ?: Bitmap.Config.ARGB_8888
    )
    val c = Canvas(rv)
    val inPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    // Drawn at its own size from the top-left corner, with filtering on. Any part past canvasSize
    // is cut off.
    c.drawBitmap(input, 0f, 0f, inPaint)

    // Social items pick a drawable by their provider's ordinal. Ordinals 0 to 6 each have a
    // drawable, and any other ordinal throws.
    val resource = when (accountVariant) {
      SlabItem.DividerItem -> null
      SlabItem.NoneItem -> DrawableResource(R.drawable.passport_roundabout_child)
      is SlabItem.SocialItem -> DrawableResource(
        // Mapped by the ordinal of the social provider
        when (accountVariant.provider.ordinal) {
          0 -> R.drawable.passport_social_roundabout_vk
          1 -> R.drawable.passport_social_roundabout_fb
          2 -> R.drawable.passport_social_roundabout_twitter
          3 -> R.drawable.passport_social_roundabout_ok
          4 -> R.drawable.passport_social_roundabout_mail
          5 -> R.drawable.passport_social_roundabout_google
          6 -> R.drawable.passport_social_roundabout_esia
          else -> throw NoWhenBranchMatchedException()
        }
      )
    }
    val drawable: Drawable? = resource?.load(context)

    if (drawable != null) {
      val outPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(context.getColor(R.color.passport_roundabout_background))
      }
      // The centre is canvasSize - 12dp on both axes and the radius is 12dp, so the disc touches
      // the right and bottom edges.
      c.drawCircle(
        (canvasSize - avatarRadius).toFloat(),
        (canvasSize - avatarRadius).toFloat(),
        avatarRadius.toFloat(), outPaint
      )

      val drawableWidth = drawable.intrinsicWidth
      val drawableHeight = drawable.intrinsicHeight
      val cx = canvasSize - avatarRadius
      val cy = canvasSize - avatarRadius

      // The bounds are centred on the disc centre. Integer halving drops a pixel on odd sizes: an
      // intrinsic width of 15 gives cx-7 to cx+7, which is 14 wide.
      drawable.bounds = Rect(
        cx - drawableWidth / 2,
        cy - drawableHeight / 2,
        cx + drawableWidth / 2,
        cy + drawableHeight / 2
      )
      drawable.draw(c)
    }

    return rv
  }


  override fun equals(other: Any?): Boolean =
    other is AccountAvatarTransformation && accountVariant == other.accountVariant

  /**
   * Every instance has the same hash, so equals alone tells instances apart.
   */
  override fun hashCode(): Int = AccountAvatarTransformation::class.java.hashCode()
}
