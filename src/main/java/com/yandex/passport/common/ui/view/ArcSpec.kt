/*
 * Describes one ring: its size fraction, spin direction, drawing bounds and arc angle pairs.
 */
package com.yandex.passport.common.ui.view

import android.graphics.RectF

class ArcSpec(
    val scale: Float,
    val direction: Int = 1,
    val bounds: RectF = RectF(),
    val spec: List<Pair<Float, Float>>
)
