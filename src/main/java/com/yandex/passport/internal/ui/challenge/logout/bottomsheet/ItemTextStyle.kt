/*
 * Gives each item label one look: 16sp text, the passport_logout_primary color, the regular font,
 * one unit of extra line spacing converted to pixels, and vertical centering.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import app.dsl.layout.ViewStyle
import app.dsl.layout.setFontRes
import app.dsl.layout.setLineSpacingExtra
import app.util2.intToPxFloat
import app.dsl.layout.setTextColorRes
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.yandex.passport.R

internal class ItemTextStyle<V : View> : ViewStyle<V>() {

    override fun applyTo(view: V) {
        // The cast throws ClassCastException if the view is not a TextView.
        with(view as TextView) {
            textSize = 16f
            this.setTextColorRes(R.color.passport_logout_primary)
            this.setFontRes(R.font.ya_regular)
            this.setLineSpacingExtra(1.intToPxFloat())
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
