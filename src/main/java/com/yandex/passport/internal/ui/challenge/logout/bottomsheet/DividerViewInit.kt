package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import l.t.l0
import l.t.o0
import l.t.r0

class DividerViewInit(private val paramsFactory: c.e.a.d.a.p.d) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cast below throws ClassCastException unless the factory returns
        // LinearLayout.LayoutParams.
        val params = paramsFactory.f(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (params as LinearLayout.LayoutParams).apply {
            // -1 is MATCH_PARENT, which overrides the WRAP_CONTENT width passed to the factory.
            width = -1
            height = c.e.a.c.d.b(1)
            r0(c.e.a.c.d.b(4))
            o0(c.e.a.c.d.b(84))
            l0(c.e.a.c.d.b(24))
        }
        view.layoutParams = params
        // The divider starts hidden.
        view.visibility = View.GONE
    }
}
