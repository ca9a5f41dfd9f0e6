/*
 * Builds the row that offers adding an account: a horizontal layout holding a square add-account
 * icon followed by a title text, with a ripple background. The title is made once, when the slab
 * is constructed, through CreateViewFunction. layout() creates the container and the icon, then
 * attaches that same title view after the icon.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.dsl.layout.themedContext
import app.dsl.layout.setBackgroundRes
import app.dsl.layout.setFontRes
import app.dsl.layout.setTextColorRes
import app.dsl.layout.setTextRes
import app.util2.dpToPx
import app.util2.intToPxFloat
import app.dsl.layout.setLineSpacingExtra
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes

internal class AddAccountSlab(context: Context) : BaseView(context) {

    /**
     * Built with zero style attribute and zero style resource, so CreateViewFunction returns an
     * AppCompatTextView. The view is added to the slab only when the slab implements ViewAdder.
     */
    internal val titleView: TextView = CreateViewFunction(themedContext(ctx, 0), 0, 0).also { view ->
        val slab = this
        if (slab is ViewAdder) {
            slab.addChild(view)
        }
        view.id = R.id.passport_roundabout_add_new_title
        // The size is in scaled pixels, the TextView default unit.
        view.textSize = 16f
        view.setTextColorRes(R.color.passport_roundabout_text_primary)
        view.setFontRes(R.font.ya_regular)
        view.setLineSpacingExtra(1.intToPxFloat())
        view.setTextRes(R.string.passport_acc_list_add_new_account)
        view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun RoundaboutContext.layout(): LinearLayout {
        val layout = app.dsl.layout.ItemLayout(themedContext(ctx, 0), 0, 0)
        if (this is ViewAdder) {
            this.addChild(layout)
        }
        layout.orientation = LinearLayout.HORIZONTAL

        val imageView = ViewFactory(themedContext(layout.ctx, 0), 0, 0)
        layout.addChild(imageView)
        imageView.setImageResource(R.drawable.passport_icon_add_account)
        // End padding becomes 4 dp, and the next call sets bottom padding to 4 dp; every other
        // side keeps its current value.
        imageView.setPaddingRelative(imageView.paddingStart, imageView.paddingTop, 4.dpToPx, imageView.paddingBottom)
        imageView.setPadding(imageView.paddingLeft, imageView.paddingTop, imageView.paddingRight, 4.dpToPx)

        val lparams = layout.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) as LinearLayout.LayoutParams
        // Width and height both replace the WRAP_CONTENT values, making the icon a square of
        // Sizes.baseOffset pixels.
        lparams.width = Sizes.baseOffset
        lparams.height = Sizes.baseOffset
        lparams.marginStart = Sizes.padding
        lparams.marginEnd = 16.dpToPx
        lparams.topMargin = 16.dpToPx
        imageView.layoutParams = lparams

        // Added after the icon, so the horizontal layout places the title after it along the
        // start-to-end axis.
        layout.addChild(titleView, ChildLayoutInitializer(layout))
        return layout.apply { setupRoot() }
    }

    private fun LinearLayout.setupRoot() {
        this.setBackgroundRes(R.drawable.passport_roundabout_ripple)
    }

}
