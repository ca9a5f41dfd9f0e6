/*
 * Assigns a LinearLayout layout params from the injected factory that fill the parent's width and
 * wrap the content's height; nothing else about the layout changes.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.ViewGroup
import android.widget.LinearLayout

class FullWidthLayoutInit(private val paramsFactory: app.dsl.layout.ItemLayout) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        layout.layoutParams = paramsFactory.createLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
