/*
 * Holds text styles for the error slab: one that overrides nothing, and a primary one that sets
 * 14sp text, its color, the regular font and 1 extra line spacing converted to pixels.
 */
package com.yandex.passport.internal.ui.bouncer.error

import app.dsl.layout.setFontRes
import app.dsl.layout.setTextColorRes
import android.widget.TextView
import app.dsl.layout.ViewStyle
import app.dsl.layout.setLineSpacingExtra
import app.util2.intToPxFloat
import com.yandex.passport.R

object ErrorSlabStyles {
    val emptyTextStyle: ViewStyle<TextView> = object : ViewStyle<TextView>() {}

    val primaryTextStyle: ViewStyle<TextView> = object : ViewStyle<TextView>() {
        override fun applyTo(view: TextView) {
            view.textSize = 14f
            view.setTextColorRes(R.color.passport_error_slab_text_primary)
            view.setFontRes(R.font.ya_regular)
            view.setLineSpacingExtra(1.intToPxFloat())
        }
    }
}
