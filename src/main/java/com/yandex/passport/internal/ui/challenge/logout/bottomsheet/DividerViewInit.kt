/*
 * Sets up a hidden horizontal divider, one dp high, for a LinearLayout parent, inset 84 dp at the
 * start and 24 dp at the end.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util2.dpToPx

class DividerViewInit(private val paramsFactory: app.dsl.layout.ItemLayout) : (View) -> Unit {
    override fun invoke(view: View) {
        val params = paramsFactory.createLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (params as LinearLayout.LayoutParams).apply {
            // -1 is the value of MATCH_PARENT.
            width = -1
            height = 1.dpToPx
            topMargin = 4.dpToPx
            marginStart = 84.dpToPx
            marginEnd = 24.dpToPx
        }
        view.layoutParams = params
        // The divider starts GONE, so it takes no space until something makes it visible.
        view.visibility = View.GONE
    }
}
