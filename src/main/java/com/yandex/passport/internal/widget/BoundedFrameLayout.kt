/*
 * A frame layout that limits the space its children get by padding itself. The maximum width and
 * height come from theme attributes. Each measure pass turns any spec size above a maximum into
 * equal padding on both sides.
 */
package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.passport.R

/**
 * A [FrameLayout], the layout width and height of which could be bounded.
 *
 */
class BoundedFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val maxWidth: Float
    val maxHeight: Float

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PassportBoundedFrameLayout, 0, 0)
            .apply {

                // The Float.MAX_VALUE default leaves a dimension unbounded when the attribute is
                // absent.
                maxWidth = getDimension(R.styleable.PassportBoundedFrameLayout_passport_maxWidth,
                    Float.MAX_VALUE)
                maxHeight = getDimension(R.styleable.PassportBoundedFrameLayout_passport_maxHeight,
                    Float.MAX_VALUE)
            }

        clipToPadding = false
        clipChildren = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // center horizontally when wider than the max width
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For a width of 1000 and maxWidth 600, the padding is 200 on each side, which leaves 600
        // for children. Otherwise the current left padding is used on both sides.
        val currentWidth = if (width > maxWidth) {
            ((width - maxWidth) / 2).toInt()
        } else {
            paddingLeft
        }

        // center vertically when taller than the max height
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val currentHeight = if (height > maxHeight) {
            ((height - maxHeight) / 2).toInt()
        } else {
            paddingTop
        }
        // Padding is set before super.onMeasure so that children are measured inside the bounded
        // area.
        setPadding(currentWidth, currentHeight, currentWidth, currentHeight)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
