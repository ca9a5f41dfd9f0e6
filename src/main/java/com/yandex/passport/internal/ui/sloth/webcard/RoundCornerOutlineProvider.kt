/*
 * Outlines a view as a rectangle covering its full width and height, rounding the corners by
 * whatever radius the owning WebCardSlothView's viewState holds when the outline is asked for.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class RoundCornerOutlineProvider(
    val view: WebCardSlothView
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            0, 0, view.width, view.height, this.view.viewState.cornerRadius
        )
    }
}
