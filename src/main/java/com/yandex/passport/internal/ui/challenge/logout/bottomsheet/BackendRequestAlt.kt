/*
 * Builds a vertical sheet of three icon rows, divided by lines and a section image, with a cancel
 * button at the bottom. The four text views and the separator are built once as fields through the
 * sibling factories, always with zero style arguments, and the text views share one ItemTextStyle.
 * createRow wraps each text view in an icon row during field initialization. layout() then stacks
 * these prebuilt views in a fixed order. Property initializers run top to bottom, so each row
 * field must stay below the view it wraps.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.dsl.layout.themedContext
import app.util2.dpToPx
import app.dsl.layout.setBackgroundColorRes
import app.dsl.layout.setBackgroundRes
import app.dsl.layout.setFontRes
import app.dsl.layout.setTextRes
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R

internal class BackendRequestAlt(activity: Activity) : BaseView(activity) {

    /**
     * One style instance serves all four text fields, so it must stay declared above them for its
     * initializer to have run first.
     */
    val textStyle: app.dsl.layout.ViewStyle<TextView> = ItemTextStyle<TextView>()

    val titleView: TextView = TitleViewFactory(themedContext(ctx, 0), 0, 0).also {
        if ((this as Any) is ViewAdder) (this as ViewAdder).addChild(it)
        it.setTextRes(R.string.passport_logout_this_app)
        textStyle.applyTo(it)
    }

    /**
     * createRow reads titleView here, so this line has to stay after titleView's initializer.
     */
    val appRow: LinearLayout = createRow(R.drawable.passport_logout_app, titleView)

    val subtitleView: TextView = SubtitleViewFactory(themedContext(ctx, 0), 0, 0).also {
        if ((this as Any) is ViewAdder) (this as ViewAdder).addChild(it)
        it.setTextRes(R.string.passport_logout_yandex_apps)
        textStyle.applyTo(it)
    }

    val deviceRow: LinearLayout = createRow(R.drawable.passport_logout_device, subtitleView)

    val deleteView: TextView = DeleteButtonViewFactory(themedContext(ctx, 0), 0, 0).also {
        if ((this as Any) is ViewAdder) (this as ViewAdder).addChild(it)
        it.setTextRes(R.string.passport_complete_deletion_button)
        textStyle.applyTo(it)
    }

    val deleteRow: LinearLayout = createRow(R.drawable.passport_delete_account, deleteView)

    val separatorView: View = PlainViewFactory(themedContext(ctx, 0), 0, 0).also {
        if ((this as Any) is ViewAdder) (this as ViewAdder).addChild(it)
        it.setBackgroundColorRes(R.color.passport_logout_separator)
    }

    val cancelButton: TextView = CancelButtonViewFactory(themedContext(ctx, 0), 0, 0).also {
        if ((this as Any) is ViewAdder) (this as ViewAdder).addChild(it)
        it.setTextRes(R.string.passport_reg_cancel)
        textStyle.applyTo(it)
        // Called after textStyle.applyTo, so the bold font replaces the regular font the style
        // set; swapping the two calls would leave the button regular.
        it.setFontRes(R.font.ya_bold)
        it.setBackgroundRes(R.drawable.passport_logout_button_rect)
        // CENTER overrides the CENTER_VERTICAL gravity from the style, so the label is centered
        // horizontally as well.
        it.gravity = Gravity.CENTER
    }

    /**
     * Children appear top to bottom in addChild order: app row, thin line, device row,
     * separatorView, delete row, section image, cancel button. Reordering the calls reorders the
     * sheet, and the container itself is returned as the root.
     */
    override fun RoundaboutContext.layout(): View { val builder = this; return with(app.dsl.layout.ItemLayout(themedContext(builder.ctx, 0), 0, 0)) {
            if (builder is ViewAdder) builder.addChild(this)
            orientation = LinearLayout.VERTICAL
            // Only the top padding changes, to 12dp; the other three sides keep their current
            // values.
            setPadding(paddingLeft, 12.dpToPx, paddingRight, paddingBottom)
            this.addChild(appRow, FullWidthLayoutInit(this))
            // The line's 84dp start margin equals the row's 24dp start padding plus the 44dp icon
            // plus the text's 16dp margin, so it begins under the row text; its 24dp end margin
            // matches the row's end padding.
            val line = ViewCreator(themedContext(this.ctx, 0), 0, 0)
            this.addChild(line)
            line.setBackgroundColorRes(R.color.passport_logout_separator)
            // -2 is WRAP_CONTENT and -1 MATCH_PARENT; the cast expects LinearLayout.LayoutParams
            // and throws ClassCastException for any other type.
            val lineParams = this.createLayoutParams(-2, -2)
            val lineLinearParams = lineParams as LinearLayout.LayoutParams
            lineLinearParams.width = -1
            lineLinearParams.height = 1.dpToPx
            lineLinearParams.topMargin = 4.dpToPx
            lineLinearParams.marginStart = 84.dpToPx
            lineLinearParams.marginEnd = 24.dpToPx
            line.layoutParams = lineParams
            this.addChild(deviceRow, FullWidthRowInit(this))
            this.addChild(separatorView, DividerViewInit(this))
            this.addChild(deleteRow, HiddenLayoutInit(this))
            val sectionSeparator = CompatViewFactory(themedContext(this.ctx, 0), 0, 0)
            this.addChild(sectionSeparator)
            sectionSeparator.setImageResource(R.drawable.passport_logout_section_separator)
            sectionSeparator.scaleType = ImageView.ScaleType.CENTER_CROP
            val sectionParams = this.createLayoutParams(-2, -2)
            val sectionLinearParams = sectionParams as LinearLayout.LayoutParams
            sectionLinearParams.width = -1
            sectionLinearParams.height = -2
            // The negative margin pulls the image up by 12.dpToPx, overlapping the bottom of
            // the view above it.
            sectionLinearParams.topMargin = -12.dpToPx
            sectionSeparator.layoutParams = sectionParams
            this.addChild(cancelButton, ButtonLayoutInit(this))
            this
        } }

    /** Builds a horizontal row with an icon on the left and the given view filling the rest. */
    fun createRow(iconRes: Int, view: View): LinearLayout {
        return with(app.dsl.layout.ItemLayout(themedContext(ctx, 0), 0, 0)) {
            if ((this@BackendRequestAlt as Any) is ViewAdder) (this@BackendRequestAlt as ViewAdder).addChild(this)
            orientation = LinearLayout.HORIZONTAL
            setPadding(24.dpToPx, paddingTop, 24.dpToPx, paddingBottom)
            // The two calls combine because each keeps the sides it passes through: the first sets
            // 24dp left and right, the second 12dp top and bottom, giving 24/12/24/12.
            setPadding(paddingLeft, 12.dpToPx, paddingRight, 12.dpToPx)
            this.setBackgroundRes(R.drawable.passport_logout_ripple)
            setWillNotDraw(false)
            val icon = ImageViewFactory(themedContext(this.ctx, 0), 0, 0)
            this.addChild(icon)
            icon.setImageResource(iconRes)
            val iconParams = this.createLayoutParams(-2, -2)
            val iconLinearParams = iconParams as LinearLayout.LayoutParams
            iconLinearParams.height = 44.dpToPx
            iconLinearParams.width = 44.dpToPx
            icon.layoutParams = iconParams
            // Width 0 with weight 1 gives the view all space left after the icon: a 360dp row
            // leaves 360 - 48 padding - 44 icon - 16 margin = 252dp. Full height lets
            // CENTER_VERTICAL align text with the icon.
            this.addChild(view) { rowView ->
                val params = this.createLayoutParams(-2, -2)
                val linearParams = params as LinearLayout.LayoutParams
                linearParams.height = -1
                linearParams.width = 0
                linearParams.weight = 1.0f
                linearParams.marginStart = 16.dpToPx
                rowView.layoutParams = params
            }
            this
        }
    }
}
