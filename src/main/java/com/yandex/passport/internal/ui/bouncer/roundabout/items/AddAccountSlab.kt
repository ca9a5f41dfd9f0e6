package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.roundabout.Size

/**
 * Row for adding a new account: an icon followed by the title, in one horizontal layout.
 */
internal class AddAccountSlab(context: Context) : c.e.a.d.a.f<LinearLayout>(context) {

    /**
     * Built once when the slab is constructed; the layout below adds this same instance after the
     * icon.
     */
    internal val titleView: TextView = CreateViewFunction(l.t.a.y0(a_4, 0), 0, 0).also { view ->
        val slab = this
        if (slab is c.e.a.d.a.c_2) {
            slab.d(view)
        }
        view.id = R.id.passport_roundabout_add_new_title
        view.textSize = 16f
        l.t.a.p0(view, R.color.passport_roundabout_text_primary)
        l.t.a.m0(view, R.font.ya_regular)
        l.t.a.n0(view, c.e.a.c.d.d(1))
        l.t.a.q0(view, R.string.passport_acc_list_add_new_account)
        // START rather than LEFT keeps the text at the leading edge in right-to-left layouts too.
        view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun c.e.a.d.a.k_2.i(): LinearLayout {
        val layout = c.e.a.d.a.p.d(l.t.a.y0(ctx, 0), 0, 0)
        if (this is c.e.a.d.a.c_2) {
            this.d(layout)
        }
        layout.orientation = LinearLayout.HORIZONTAL

        val imageView = CreateImageViewFunction(l.t.a.y0(layout.ctx, 0), 0, 0) as ImageView
        layout.d(imageView)
        imageView.setImageResource(R.drawable.passport_icon_add_account)
        // Only the end padding changes here, and only the bottom padding on the next line; other
        // sides keep their current values.
        imageView.setPaddingRelative(imageView.paddingStart, imageView.paddingTop, c.e.a.c.d.b(4), imageView.paddingBottom)
        imageView.setPadding(imageView.paddingLeft, imageView.paddingTop, imageView.paddingRight, c.e.a.c.d.b(4))

        val lparams = layout.f(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) as LinearLayout.LayoutParams
        // Width and height replace the WRAP_CONTENT values the params were created with, giving
        // the icon a fixed square size.
        lparams.width = Size.BASE_OFFSET
        lparams.height = Size.BASE_OFFSET
        l.t.a.o0(lparams, Size.PADDING)
        l.t.a.l0(lparams, c.e.a.c.d.b(16))
        l.t.a.r0(lparams, c.e.a.c.d.b(16))
        imageView.layoutParams = lparams

        // Added after the image, so in this horizontal row the title follows the icon.
        layout.g(titleView, AddAccountTitleParams(layout))
        return layout
    }

    override fun LinearLayout.h() {
        l.t.a.k0(this, R.drawable.passport_roundabout_ripple)
    }

}
