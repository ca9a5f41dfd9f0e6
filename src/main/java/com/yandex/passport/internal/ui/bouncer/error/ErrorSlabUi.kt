package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.d
import c.e.a.d.a.p.f.e
import c.e.a.d.a.p.f.f
import com.yandex.passport.R
import l.t.j0

class ErrorSlabUi(
    activity: Activity,
    val detailsLayout: ErrorSlabView,
    val messageLayout: ErrorContentView,
) : e(activity) {
    val rootLayout: ConstraintLayout
    val messageView: LinearLayout

    init {
        // These casts throw unless the views are a LinearLayout and a ConstraintLayout, as the
        // constraint code below assumes.
        messageView = messageLayout.a().apply(::d) as LinearLayout
        rootLayout = detailsLayout.a().apply(::d) as ConstraintLayout
    }

    override fun h(f1: f) {
        f1.p(rootLayout) {
            // 0 width means match constraints
            width = 0
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The details block spans the parent's width and is anchored to its bottom edge.
            f1.o(
                f1.q(b(f.b.BOTTOM to f.b.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID), d.b(32)),
                b(f.b.START to f.b.START, ConstraintLayout.LayoutParams.PARENT_ID),
                b(f.b.END to f.b.END, ConstraintLayout.LayoutParams.PARENT_ID),
            )
        }

        f1.p(messageView) {
            width = 0
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            f1.o(
                b(f.b.TOP to f.b.TOP, ConstraintLayout.LayoutParams.PARENT_ID),
                b(f.b.BOTTOM to f.b.TOP, rootLayout),
                b(f.b.START to f.b.START, ConstraintLayout.LayoutParams.PARENT_ID),
                b(f.b.END to f.b.END, ConstraintLayout.LayoutParams.PARENT_ID),
            )
        }
    }

    override fun j(layout: ConstraintLayout) {
        layout.j0(R.color.passport_error_slab_background)
        val gap = d.b(20)
        // Only the horizontal padding changes; the current top and bottom padding stay.
        layout.setPadding(gap, layout.paddingTop, gap, layout.paddingBottom)
        layout.id = R.id.passport_zero_page
    }
}
