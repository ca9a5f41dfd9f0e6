/*
 * Gives a button LinearLayout params made by the host, with the width widened to MATCH_PARENT.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import app.dsl.layout.ItemLayout
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout

internal class ButtonLayoutInit(private val layoutHost: ItemLayout) : (Button) -> Unit {
    override fun invoke(view: Button) {
        // The cast throws ClassCastException unless the host returns LinearLayout.LayoutParams,
        // and the WRAP_CONTENT width passed in is then replaced.
        view.layoutParams = (layoutHost.createLayoutParams(WRAP_CONTENT, WRAP_CONTENT) as LinearLayout.LayoutParams).apply {
            width = MATCH_PARENT
            height = WRAP_CONTENT
        }
    }

}
