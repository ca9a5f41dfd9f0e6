package com.yandex.passport.internal.ui.bouncer.error

import android.widget.TextView
import app.util2.d
import app.util2.e
import com.yandex.passport.R
import l.t.m0
import l.t.n0
import l.t.p0

object ErrorSlabStyles {
    val emptyTextStyle: e<TextView> = object : e<TextView>() {}

    val primaryTextStyle: e<TextView> = object : e<TextView>() {
        override fun a(view: TextView) {
            // TextView.setTextSize(float) takes scaled pixels, so this follows the user's font
            // scale.
            view.textSize = 14f
            view.p0(R.color.passport_error_slab_text_primary)
            view.m0(R.font.ya_regular)
            view.n0(d.d(1))
        }
    }
}
