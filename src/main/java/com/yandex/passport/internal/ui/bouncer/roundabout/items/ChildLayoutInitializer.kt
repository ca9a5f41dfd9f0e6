/*
 * Gives a TextView layout params obtained from the given ItemLayout builder, then sets them to
 * wrap the content in width and match the parent in height.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

internal class ChildLayoutInitializer(
    private val builder: app.dsl.layout.ItemLayout
) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        val params = builder.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (params as LinearLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // This overrides the WRAP_CONTENT height requested above, so the view spans the
            // parent's full height while its width stays at its content.
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        view.layoutParams = params
    }
}
