package com.yandex.passport.common.ui.view

import android.content.Context
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

class ScrollContainer(
    context: Context,
    defStyleAttr: Int
) : NestedScrollView(context, null, defStyleAttr), c.e.a.d.a.d<FrameLayout.LayoutParams> by c.e.a.d.a.e(context, { w, h -> FrameLayout.LayoutParams(w, h) }) {
    init {
        b(this)
    }

    override val ctx: Context get() = context
}
