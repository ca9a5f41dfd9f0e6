package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.yandex.passport.R

internal class ItemTextStyle<V : View> : c.e.a.c.e<V> {

    override fun a(view: V) {
        // Throws ClassCastException when V is not a TextView; the size 16f is in scaled pixels.
        with(view as TextView) {
            textSize = 16f
            l.t.a.p0(this, R.color.passport_logout_primary)
            l.t.a.m0(this, R.font.ya_regular)
            l.t.a.n0(this, c.e.a.c.d.d(1))
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
