package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import com.yandex.passport.R
import kotlin.math.roundToInt

class RoundaboutDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
  private val dividerDrawable: Drawable =
    ColorDrawable(ContextCompat.getColor(context, R.color.passport_roundabout_text_line))
  private val tmpBounds = Rect()
  private val leftInset = 84.dpToPx
  internal val rightInset = 24.dpToPx
  internal val dividerHeight = 1.dpToPx

  /** The slide offset that [RoundaboutSlideListener] last passed on. */
  internal var currentOffset = 0

  // The edges of the list's drawing area at the last draw, and how many children it held then.
  internal var left = 0
  internal var right = 0
  internal var bottom = 0
  private var drawnChildCount = 0

  /** The outline that [RoundaboutSlideListener] computes for the list below the slide offset. */
  internal var bounds = Path()

  /** A divider shows only between two children, so with fewer none is drawn. */
  internal fun isDividerVisible(): Boolean = drawnChildCount > 1

  /**
   * A rectangle with its top corners rounded by [rx], [ry]; the bottom ones are rounded too only
   * when [roundBottom].
   */
  internal fun computeBounds(
    left: Int, top: Int, right: Int, bottom: Int, rx: Int, ry: Int, roundBottom: Boolean
  ): Path {
    val bottomRx = if (roundBottom) rx.toFloat() else 0f
    val bottomRy = if (roundBottom) ry.toFloat() else 0f
    val radii = floatArrayOf(rx.toFloat(), ry.toFloat(), rx.toFloat(), ry.toFloat(), bottomRx, bottomRy, bottomRx, bottomRy)
    return Path().apply {
      addRoundRect(RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()), radii, Path.Direction.CW)
    }
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // Each item reserves dividerHeight at its bottom edge, which onDraw paints into.
    outRect[0, 0, 0] = dividerHeight
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // Decorated bounds come from the layout manager, so nothing is drawn without one.
    val layoutManager = parent.layoutManager ?: return
    canvas.save()
    val left: Int
    val right: Int
    // With clipToPadding the insets start at the padded edges and drawing is clipped to the padded
    // area. Otherwise they start at the view edges.
    if (parent.clipToPadding) {
      left = parent.paddingLeft + leftInset
      right = parent.width - parent.paddingRight - rightInset
      canvas.clipRect(
        left, parent.paddingTop, right,
        parent.height - parent.paddingBottom
      )
    } else {
      left = leftInset
      right = parent.width - rightInset
    }
    val padded = parent.clipToPadding
    this.left = if (padded) parent.paddingLeft else 0
    this.right = if (padded) parent.width - parent.paddingRight else parent.width
    this.bottom = if (padded) parent.height - parent.paddingBottom else parent.height
    drawnChildCount = parent.childCount
    val childCount = parent.childCount
    // No divider below the last child
    for (i in 0 until childCount - 1) {
      val child = parent.getChildAt(i)
      layoutManager.getDecoratedBoundsWithMargins(child, tmpBounds)
      // Adding translationY keeps dividers attached to children while they animate.
      val bottom = tmpBounds.bottom + child.translationY.roundToInt()
      val top = bottom - dividerHeight
      dividerDrawable.setBounds(left, top, right, bottom)
      dividerDrawable.draw(canvas)
    }
    // Pairs with save() so the clip does not leak into later drawing.
    canvas.restore()
  }
}
