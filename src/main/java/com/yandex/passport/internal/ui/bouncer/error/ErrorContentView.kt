/*
 * Builds the error screen's content: an image, a centered message and a back button, stacked
 * vertically and centered. The constructor creates and styles the three children through the
 * unstyled paths of the view factories and keeps them in public fields. layout later places them,
 * in that order, inside one vertical ItemLayout that it returns.
 */
package com.yandex.passport.internal.ui.bouncer.error

import app.dsl.layout.ItemLayout
import app.dsl.layout.themedContext
import app.dsl.layout.setFontRes
import app.dsl.layout.setTextColorRes
import app.dsl.layout.setTextRes
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bradenix.network.getThemedDrawable
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.util2.dpToPx

class ErrorContentView(activity: Activity) : BaseView(activity) {

    val errorImage: ImageView
    val errorText: TextView
    /**
     * Public and read-only; no click handling is attached in this class.
     */
    val backButton: Button

    init {
        // Non-null when this UI also adds every view it creates to a parent
        val adder = (this as Any) as? ViewAdder

        val errorImageId = com.yandex.passport.R.id.passport_error_image
        // Zero style arguments take the factory's unstyled branch, so this is an
        // AppCompatImageView.
        errorImage = ImageViewViewFactory(themedContext(ctx, 0), 0, 0).apply {
            // Each child receives its resource id only when that id is not -1; otherwise it keeps
            // its default id.
            if (errorImageId != -1) {
                id = errorImageId
            }
            adder?.addChild(this)
            setImageResource(com.yandex.passport.R.drawable.passport_domik_webam_unexpected_error)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        val errorTextId = com.yandex.passport.R.id.text_error_message
        // The unstyled branch yields an AppCompatTextView; isSingleLine false lets a long message
        // wrap onto several centered lines.
        errorText = TextViewViewFactory(themedContext(ctx, 0), 0, 0).apply {
            if (errorTextId != -1) {
                id = errorTextId
            }
            adder?.addChild(this)
            this.setTextRes(com.yandex.passport.R.string.passport_webview_unexpected_error_text)
            textSize = 16f
            this.setTextColorRes(com.yandex.passport.R.color.passport_error_slab_text_primary)
            this.setFontRes(com.yandex.passport.R.font.ya_regular)
            isSingleLine = false
            gravity = Gravity.CENTER
        }

        val backButtonId = com.yandex.passport.R.id.button_back
        // Unlike the other two children, this is a platform Button, because ButtonViewFactory's
        // unstyled Button arm builds no AppCompat widget.
        backButton = ButtonViewFactory(themedContext(ctx, 0), 0, 0).apply {
            if (backButtonId != -1) {
                id = backButtonId
            }
            adder?.addChild(this)
            this.setTextRes(com.yandex.passport.R.string.passport_webview_back_button_text)
            textSize = 16f
            this.setTextColorRes(com.yandex.passport.R.color.passport_error_slab_text_secondary)
            this.setFontRes(com.yandex.passport.R.font.ya_regular)
            isSingleLine = true
            // Keeps the string's case as written instead of letting the button style upper-case
            // it.
            isAllCaps = false
            background = getThemedDrawable(context, context.theme, android.R.attr.selectableItemBackground, 0)
            // Each setPadding call changes one side and reads the others back, so the second call
            // keeps the top set by the first. Both end at 14.dpToPx, with left and right
            // unchanged.
            val topPadding = 14.dpToPx
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
            val bottomPadding = 14.dpToPx
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            gravity = Gravity.CENTER
        }
    }

    /**
     * Relies on the three fields built in init, and adds them top to bottom as image, text, then
     * button.
     */
    override fun RoundaboutContext.layout(): View {
        val zeroPageId = com.yandex.passport.R.id.passport_zero_page
        val layout = ItemLayout(themedContext(this.ctx, 0), 0, 0)
        if (zeroPageId != -1) {
            layout.id = zeroPageId
        }
        if (this is ViewAdder) {
            addChild(layout)
        }
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.addChild(errorImage) { }
        layout.addChild(errorText) { }
        layout.addChild(backButton) { }
        return layout
    }

}
