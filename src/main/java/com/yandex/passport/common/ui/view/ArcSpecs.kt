/*
 * Start offsets and sweeps in degrees for FancyProgressBar's three rings, innermost first.
 */
package com.yandex.passport.common.ui.view

object ArcSpecs {
    val FIRST_ARCS = listOf(
        -120f to 330f
    )

    val SECOND_ARCS = listOf(
        -60f to 120f,
        78f to 204f
    )

    val THIRD_ARCS = listOf(
        0f to 255f,
        -90f to 75f
    )
}
