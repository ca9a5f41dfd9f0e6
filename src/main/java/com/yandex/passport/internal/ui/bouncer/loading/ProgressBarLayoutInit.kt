/*
 * Gives the progress bar LinearLayout params made by the host, then fixes both sides at 50.dpToPx,
 * replacing the WRAP_CONTENT values passed in.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import app.dsl.layout.ItemLayout
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.yandex.passport.common.ui.view.FancyProgressBar
import app.util2.dpToPx

internal class ProgressBarLayoutInit(private val layoutHost: ItemLayout) : (FancyProgressBar) -> Unit {
    override fun invoke(view: FancyProgressBar) {
        // The cast throws ClassCastException unless the host returns LinearLayout.LayoutParams.
        view.layoutParams = (layoutHost.createLayoutParams(WRAP_CONTENT, WRAP_CONTENT) as LinearLayout.LayoutParams).apply {
            width = 50.dpToPx
            height = 50.dpToPx
        }
    }

}
