/*
 * Gives a LinearLayout params made by the given factory, with the parent's width and a wrapped
 * height, and leaves its margins and visibility as they were.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.ViewGroup
import android.widget.LinearLayout

class FullWidthRowInit(private val paramsFactory: app.dsl.layout.ItemLayout) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        layout.layoutParams = paramsFactory.createLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
