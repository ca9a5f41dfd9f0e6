/*
 * Layout-params setter for a text view inside an ItemLayout, making it fill the parent's width and
 * wrap its content height.
 */
package com.yandex.passport.sloth.ui

import app.dsl.layout.ItemLayout
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

internal class TextViewLayoutInitializer(
    private val parent: ItemLayout
) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        textView.layoutParams = parent.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            // The wrap-content values passed in are overwritten, and the parent must return
            // LinearLayout.LayoutParams or this cast throws.
            val linearParams = it as LinearLayout.LayoutParams
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
