/*
 * Inflates the layout resource layoutId into a detached view and ignores both style arguments.
 */
package com.yandex.passport.internal.ui.common.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View

internal class LayoutInflateAction(private val layoutId: Int) : Function3<Context, Int, Int, View> {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A null root with attachToRoot false returns the layout's own top view unattached, so the
        // caller must add it.
        return layoutInflater.inflate(layoutId, null, false)
    }
}
