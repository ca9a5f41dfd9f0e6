package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class ButtonLayoutInit(private val paramsFactory: c.e.a.d.a.p.d) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // These WRAP_CONTENT sizes are replaced below. The cast requires the factory to return
        // LinearLayout.LayoutParams.
        val params = paramsFactory.f(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (params as LinearLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = c.e.a.c.d.b(48)
            // One value is computed so that the left and right margins always match.
            val horizontalMargin = c.e.a.c.d.b(24)
            leftMargin = horizontalMargin
            rightMargin = horizontalMargin
            bottomMargin = c.e.a.c.d.b(24)
        }
        view.layoutParams = params
    }
}
