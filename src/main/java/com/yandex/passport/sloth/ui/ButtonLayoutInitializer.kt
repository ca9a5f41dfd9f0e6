/*
 * Layout-params setter for a button placed in an ItemLayout, making the button fill the parent's
 * width and wrap its content height.
 */
package com.yandex.passport.sloth.ui

import app.dsl.layout.ItemLayout
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

internal class ButtonLayoutInitializer(
    private val parent: ItemLayout
) : (Button) -> Unit {

    override fun invoke(button: Button) {
        button.layoutParams = parent.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            // The parent must return LinearLayout.LayoutParams, or this cast throws
            // ClassCastException.
            val linearParams = it as LinearLayout.LayoutParams
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
