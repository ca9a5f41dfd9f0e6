/*
 * Gives a LinearLayout full-width, wrap-height layout params from the factory and then hides it.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class HiddenLayoutInit(private val paramsFactory: app.dsl.layout.ItemLayout) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        layout.layoutParams = paramsFactory.createLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // GONE rather than INVISIBLE, so the layout takes no space until it is shown.
        layout.visibility = View.GONE
    }
}
