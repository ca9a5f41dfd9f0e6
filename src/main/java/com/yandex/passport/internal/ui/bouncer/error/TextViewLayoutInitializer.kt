/*
 * Lays out a TextView as a full-width, content-height row by taking LinearLayout params from the
 * factory and overwriting their size.
 */
package com.yandex.passport.internal.ui.bouncer.error

import app.dsl.layout.ItemLayout
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class TextViewLayoutInitializer(val layoutFactory: ItemLayout) : (TextView) -> Unit {
    override operator fun invoke(view: TextView) {
        // A cast failure is thrown if the factory returns other params; the requested sizes are
        // overwritten right after.
        val lp = (layoutFactory.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) as LinearLayout.LayoutParams)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = lp
    }
}
