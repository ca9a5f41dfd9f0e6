package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R

/**
 * Every view below is built once, in property declaration order, during construction; i places
 * these same instances inside a new vertical container.
 */
internal class BackendRequestAlt(activity: Activity) : c.e.a.d.a.f(activity) {

    /**
     * Declared first because each text view initializer below calls textStyle.a, and a later
     * position would leave it unset during construction.
     */
    val textStyle: c.e.a.c.e<TextView> = ItemTextStyle<TextView>()

    val titleView: TextView = TitleViewFactory(l.t.a.y0(a_4, 0), 0, 0).also {
        if ((this as Any) is c.e.a.d.a.c_2) (this as c.e.a.d.a.c_2).d(it)
        l.t.a.q0(it, R.string.passport_logout_this_app)
        textStyle.a(it)
    }

    /**
     * Must stay below titleView: initializers run top to bottom, so moving this row higher would
     * hand createRow a titleView that is not yet set.
     */
    val appRow: LinearLayout = createRow(R.drawable.passport_logout_app, titleView)

    val subtitleView: TextView = SubtitleViewFactory(l.t.a.y0(a_4, 0), 0, 0).also {
        if ((this as Any) is c.e.a.d.a.c_2) (this as c.e.a.d.a.c_2).d(it)
        l.t.a.q0(it, R.string.passport_logout_yandex_apps)
        textStyle.a(it)
    }

    val deviceRow: LinearLayout = createRow(R.drawable.passport_logout_device, subtitleView)

    val deleteView: TextView = DeleteButtonViewFactory(l.t.a.y0(a_4, 0), 0, 0).also {
        if ((this as Any) is c.e.a.d.a.c_2) (this as c.e.a.d.a.c_2).d(it)
        l.t.a.q0(it, R.string.passport_complete_deletion_button)
        textStyle.a(it)
    }

    val deleteRow: LinearLayout = createRow(R.drawable.passport_delete_account, deleteView)

    val separatorView: View = PlainViewFactory(l.t.a.y0(a_4, 0), 0, 0).also {
        if ((this as Any) is c.e.a.d.a.c_2) (this as c.e.a.d.a.c_2).d(it)
        l.t.a.j0(it, R.color.passport_logout_separator)
    }

    val cancelButton: TextView = CancelButtonViewFactory(l.t.a.y0(a_4, 0), 0, 0).also {
        if ((this as Any) is c.e.a.d.a.c_2) (this as c.e.a.d.a.c_2).d(it)
        l.t.a.q0(it, R.string.passport_reg_cancel)
        textStyle.a(it)
        // Runs after textStyle.a, so the bold font and centered gravity replace the regular font
        // and vertical centering that style applies.
        l.t.a.m0(it, R.font.ya_bold)
        l.t.a.k0(it, R.drawable.passport_logout_button_rect)
        it.gravity = Gravity.CENTER
    }

    override fun i(builder: c.e.a.d.a.k_2): View =
        with(c.e.a.d.a.p.d(l.t.a.y0(builder.ctx, 0), 0, 0)) {
            if (builder is c.e.a.d.a.c_2) builder.d(this)
            orientation = LinearLayout.VERTICAL
            setPadding(paddingLeft, c.e.a.c.d.b(12), paddingRight, paddingBottom)
            // Children go in top to bottom in display order: app row, thin line, device row,
            // separator, delete row, section image, cancel button.
            this.g(appRow, FullWidthLayoutInit(this))
            val line = DividerViewFactory(l.t.a.y0(this.ctx, 0), 0, 0)
            this.d(line)
            l.t.a.j0(line, R.color.passport_logout_separator)
            val lineParams = this.f(-2, -2)
            // The cast throws ClassCastException if f returns another params type; the -2
            // wrap-content width is then replaced by -1, match parent.
            val lineLinearParams = lineParams as LinearLayout.LayoutParams
            lineLinearParams.width = -1
            lineLinearParams.height = c.e.a.c.d.b(1)
            l.t.a.r0(lineLinearParams, c.e.a.c.d.b(4))
            l.t.a.o0(lineLinearParams, c.e.a.c.d.b(84))
            l.t.a.l0(lineLinearParams, c.e.a.c.d.b(24))
            line.layoutParams = lineParams
            this.g(deviceRow, FullWidthLayoutInit2(this))
            this.g(separatorView, DividerViewInit(this))
            this.g(deleteRow, HiddenLayoutInit(this))
            val sectionSeparator = CompatViewFactory(l.t.a.y0(this.ctx, 0), 0, 0)
            this.d(sectionSeparator)
            sectionSeparator.setImageResource(R.drawable.passport_logout_section_separator)
            sectionSeparator.scaleType = ImageView.ScaleType.CENTER_CROP
            val sectionParams = this.f(-2, -2)
            val sectionLinearParams = sectionParams as LinearLayout.LayoutParams
            sectionLinearParams.width = -1
            sectionLinearParams.height = -2
            // The negative margin pulls the image up by c.e.a.c.d.b(12), overlapping the bottom of
            // the view above it.
            sectionLinearParams.topMargin = -c.e.a.c.d.b(12)
            sectionSeparator.layoutParams = sectionParams
            this.g(cancelButton, ButtonLayoutInit(this))
            this
        }

    /** Builds a horizontal row with an icon on the left and the given view filling the rest. */
    fun createRow(iconRes: Int, view: View): LinearLayout {
        return with(c.e.a.d.a.p.d(l.t.a.y0(a_4, 0), 0, 0)) {
            if ((this@BackendRequestAlt as Any) is c.e.a.d.a.c_2) (this@BackendRequestAlt as c.e.a.d.a.c_2).d(this)
            orientation = LinearLayout.HORIZONTAL
            // Each call keeps the other's sides, so the result is 24 left and right and 12 top and
            // bottom, both through c.e.a.c.d.b.
            setPadding(c.e.a.c.d.b(24), paddingTop, c.e.a.c.d.b(24), paddingBottom)
            setPadding(paddingLeft, c.e.a.c.d.b(12), paddingRight, c.e.a.c.d.b(12))
            l.t.a.k0(this, R.drawable.passport_logout_ripple)
            // ViewGroups skip their own drawing by default; clearing the flag lets this row draw.
            setWillNotDraw(false)
            val icon = ImageViewFactory(l.t.a.y0(this.ctx, 0), 0, 0)
            this.d(icon)
            icon.setImageResource(iconRes)
            val iconParams = this.f(-2, -2)
            val iconLinearParams = iconParams as LinearLayout.LayoutParams
            iconLinearParams.height = c.e.a.c.d.b(44)
            iconLinearParams.width = c.e.a.c.d.b(44)
            icon.layoutParams = iconParams
            // Width 0 with weight 1 gives the view all the width left after the 44 by 44 icon;
            // height -1 matches the row.
            this.g(view) { rowView ->
                val params = this.f(-2, -2)
                val linearParams = params as LinearLayout.LayoutParams
                linearParams.height = -1
                linearParams.width = 0
                linearParams.weight = 1.0f
                l.t.a.o0(linearParams, c.e.a.c.d.b(16))
                rowView.layoutParams = params
            }
            this
        }
    }
}
