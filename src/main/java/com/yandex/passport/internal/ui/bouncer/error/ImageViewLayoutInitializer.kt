package com.yandex.passport.internal.ui.bouncer.error

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import c.e.a.d.a.p.d

class ImageViewLayoutInitializer(val layoutFactory: d) : (ImageView) -> Unit {
    override operator fun invoke(view: ImageView) {
        // The factory's wrap-content size is overwritten below; the cast throws unless it returns
        // LinearLayout.LayoutParams.
        val lp = (layoutFactory.f(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) as LinearLayout.LayoutParams)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = lp
    }
}
