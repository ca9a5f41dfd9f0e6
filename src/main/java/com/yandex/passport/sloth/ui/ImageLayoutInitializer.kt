/*
 * Sets an ImageView's layout params so it spans the parent's width at its natural height. It asks
 * the ItemLayout for params, which must be LinearLayout.LayoutParams or the cast throws, then
 * overrides both sizes.
 */
package com.yandex.passport.sloth.ui

import app.dsl.layout.ItemLayout
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout

internal class ImageLayoutInitializer(
    private val itemLayout: ItemLayout,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        view.layoutParams = (itemLayout.createLayoutParams(WRAP_CONTENT, WRAP_CONTENT) as LinearLayout.LayoutParams).apply {
            width = MATCH_PARENT
            height = WRAP_CONTENT
        }
    }
}
