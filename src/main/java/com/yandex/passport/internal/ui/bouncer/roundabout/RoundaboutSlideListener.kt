/*
 * Handles an integer slide offset by storing it on a RoundaboutDividerDecoration and recomputing
 * its bounds. The top is shifted by the offset plus the divider height.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

class RoundaboutSlideListener(
    private val host: RoundaboutDividerDecoration
) : (Int) -> Unit {
    override fun invoke(param: Int) = with(host) {
        currentOffset = param

        val boundsLeft = dividerHeight + left
        val boundsTop = dividerHeight + param
        val boundsRight = right - dividerHeight
        // The bottom is inset only while the divider shows. With dividerHeight 2 and bottom 100,
        // that gives 98 when visible and 100 otherwise.
        val boundsBottom = bottom - (if (isDividerVisible()) dividerHeight else 0)

        bounds = computeBounds(
            boundsLeft,
            boundsTop,
            boundsRight,
            boundsBottom,
            rightInset,
            rightInset,
            !isDividerVisible()
        )
    }
}
