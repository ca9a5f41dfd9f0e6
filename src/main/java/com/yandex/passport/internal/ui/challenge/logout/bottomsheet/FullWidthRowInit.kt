package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.ViewGroup
import android.widget.LinearLayout

class FullWidthRowInit(private val paramsFactory: c.e.a.d.a.p.d) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        // The row fills the parent horizontally, and its height follows its content.
        layout.layoutParams = paramsFactory.f(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
