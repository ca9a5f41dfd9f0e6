/*
 * Gives a TextView full-width button layout params for a LinearLayout parent: 48 dp tall, with 24
 * dp margins on the left, right and bottom.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import app.util2.dpToPx
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class ButtonLayoutInit(private val paramsFactory: app.dsl.layout.ItemLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // The WRAP_CONTENT sizes asked for here are replaced below. The cast throws
        // ClassCastException unless the factory returns LinearLayout.LayoutParams.
        val params = paramsFactory.createLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (params as LinearLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = 48.dpToPx
            val horizontalMargin = 24.dpToPx
            leftMargin = horizontalMargin
            rightMargin = horizontalMargin
            bottomMargin = 24.dpToPx
        }
        view.layoutParams = params
    }
}
