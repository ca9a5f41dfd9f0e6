/*
 * Frame layout action that does nothing, for children added without extra setup.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.widget.FrameLayout

internal object NoOpFrameLayoutAction : (FrameLayout) -> Unit {
    override fun invoke(p1: FrameLayout) {}
}
