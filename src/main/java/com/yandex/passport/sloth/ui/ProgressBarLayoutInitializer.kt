/*
 * Fixes a FancyProgressBar at 50 by 50 dp, converted to pixels with dpToPxInt. The params come
 * from the ItemLayout and must be LinearLayout.LayoutParams for the cast to succeed; the requested
 * WRAP_CONTENT size is then overwritten.
 */
package com.yandex.passport.sloth.ui

import app.dsl.layout.ItemLayout
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import shared.ui.kit.units.dpToPxInt
import com.yandex.passport.common.ui.view.FancyProgressBar

internal class ProgressBarLayoutInitializer(
    private val itemLayout: ItemLayout,
) : (FancyProgressBar) -> Unit {
    override fun invoke(view: FancyProgressBar) {
        view.layoutParams = (itemLayout.createLayoutParams(WRAP_CONTENT, WRAP_CONTENT) as LinearLayout.LayoutParams).apply {
            width = 50.dpToPxInt()
            height = 50.dpToPxInt()
        }
    }
}
