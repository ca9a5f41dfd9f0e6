package com.yandex.passport.internal.ui.router

import android.content.Context
import android.graphics.Color
import android.view.View
import c.e.a.d.a.createView
import c.e.a.d.a.k_2
import com.yandex.passport.common.ui.view.FancyProgressBar

class FancyProgressBarView(context: Context) : c.e.a.d.a.f(context) {
    val progressBar: FancyProgressBar

    init {
        // Builds the progress bar with the DSL view factory and hands it to the parent when this UI collects views
        val factory: (Context, Int, Int) -> FancyProgressBar = ::createView
        val view = factory(l.t.a.y0(a_4, 0), 0, 0)
        if ((this as Any) is c.e.a.d.a.c_2) {
            (this as Any as c.e.a.d.a.c_2).d(view)
        }
        // White is set after creation, overriding any default colour the factory gives.
        view.color = Color.WHITE
        progressBar = view
    }

    override fun k_2.i(): View {
        val context = l.t.a.y0(ctx, 0)
        val layout = c.e.a.d.a.p.c_2(context, 0, 0)
        if (this is c.e.a.d.a.c_2) {
            (this as c.e.a.d.a.c_2).d(layout)
        }
        l.t.a.i0(layout, 0)
        layout.g(progressBar) { }
        return layout
    }
}
