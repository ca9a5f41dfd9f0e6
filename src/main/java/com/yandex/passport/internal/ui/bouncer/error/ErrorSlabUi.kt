/*
 * Builds the error slab screen as a ConstraintLayout holding a message view above a details view.
 * The details view is pinned to the bottom with a 32dp gap and spans the width. The message view
 * fills the width from the top edge down to the details view's top. The root gets a background
 * color, 20dp side padding and a fixed id.
 */
package com.yandex.passport.internal.ui.bouncer.error

import app.dsl.layout.setBackgroundColorRes
import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.dpToPx
import app.dsl.layout.ConstraintLayoutUi
import app.dsl.layout.ConstraintScope
import com.yandex.passport.R

class ErrorSlabUi(
    activity: Activity,
    val detailsLayout: ErrorSlabView,
    val messageLayout: ErrorContentView,
) : ConstraintLayoutUi(activity) {
    val rootLayout: ConstraintLayout
    val messageView: LinearLayout

    init {
        // Each child root is added to this layout and then cast; a root of another type throws
        // ClassCastException.
        messageView = messageLayout.root.apply(::add) as LinearLayout
        rootLayout = detailsLayout.root.apply(::add) as ConstraintLayout
    }

    override fun ConstraintScope.constraints() { val f1 = this
        f1.constrain(rootLayout) {
            // 0 width means match constraints
            setWidth(0)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the bottom link carries a margin; the side links have none.
            f1.applyAll(
                f1.connect(link(ConstraintScope.Side.BOTTOM to ConstraintScope.Side.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID), 32.dpToPx),
                link(ConstraintScope.Side.START to ConstraintScope.Side.START, ConstraintLayout.LayoutParams.PARENT_ID),
                link(ConstraintScope.Side.END to ConstraintScope.Side.END, ConstraintLayout.LayoutParams.PARENT_ID),
            )
        }

        f1.constrain(messageView) {
            setWidth(0)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            f1.applyAll(
                link(ConstraintScope.Side.TOP to ConstraintScope.Side.TOP, ConstraintLayout.LayoutParams.PARENT_ID),
                link(ConstraintScope.Side.BOTTOM to ConstraintScope.Side.TOP, rootLayout),
                link(ConstraintScope.Side.START to ConstraintScope.Side.START, ConstraintLayout.LayoutParams.PARENT_ID),
                link(ConstraintScope.Side.END to ConstraintScope.Side.END, ConstraintLayout.LayoutParams.PARENT_ID),
            )
        }
    }

    override fun ConstraintLayout.setupRoot() { val layout = this
        layout.setBackgroundColorRes(R.color.passport_error_slab_background)
        val gap = 20.dpToPx
        // Only the horizontal padding is replaced; the existing top and bottom padding is kept.
        layout.setPadding(gap, layout.paddingTop, gap, layout.paddingBottom)
        layout.id = R.id.passport_zero_page
    }
}
