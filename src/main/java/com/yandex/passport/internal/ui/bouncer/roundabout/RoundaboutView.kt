package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.b
import app.util2.d
import c.e.a.d.a.createView
import c.e.a.d.a.p.f.e
import c.e.a.d.a.p.f.f
import c.e.a.d.a.p.f.f.b.BOTTOM
import c.e.a.d.a.p.f.f.b.END
import c.e.a.d.a.p.f.f.b.START
import c.e.a.d.a.p.f.f.b.TOP
import app.slab.q
import app.slab.x
import com.yandex.passport.R
import l.t.k0
import l.t.m0
import l.t.n0
import l.t.p0
import l.t.q0
import l.t.y0

internal class RoundaboutView(
    activity: Activity,
    roundaboutAdapter: RoundaboutSlabAdapter
) : e(activity) {

    val recyclerView: RecyclerView = createView<RecyclerView>(y0(ctx, 0), 0, 0).apply {
        this@RoundaboutView.d(this)
        adapter = roundaboutAdapter

        // A RecyclerView shows no rows until it has a layout manager; this one lists them
        // vertically, and the decoration below draws the dividers.
        layoutManager = LinearLayoutManager(ctx)
        val divider = RoundaboutDividerDecoration(ctx)
        addItemDecoration(divider)
    }

    val closeButton: ImageView = createView<ImageView>(y0(ctx, 0), 0, 0).apply {
        d(this)
        contentDescription = context.resources.getString(R.string.passport_roundabout_close_button_description)
        setImageResource(R.drawable.passport_roundabout_close)
        k0(R.drawable.passport_roundabout_ripple_unbound)
    }

    val wrapper = q(createView<x>(y0(ctx, 0), 0, 0).apply { this@RoundaboutView.d(this) })

    val title: TextView = createView<TextView>(y0(ctx, 0), 0, 0).apply {
        d(this)
        q0(R.string.passport_accounts_select_text_to_enter)
        textSize = 16f
        p0(R.color.passport_roundabout_text_primary)
        m0(R.font.ya_regular)
        n0(d(1))
        gravity = Gravity.CENTER
        // Equal start and end padding keeps the centred text symmetric; the existing top and
        // bottom padding is kept.
        val horizontalPadding = b(24)
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }

    // Sizes: -2 is wrap content, 0 fills the constraints; a target of 0 is the parent.
    override fun f.h() {
        // A 44dp square held 12dp in from the top and end corner, so it spans 12 to 56dp from the
        // top.
        closeButton {
            e(b(44))
            c(b(44))
            o(
                (TOP to TOP).b(0).q(b(12)),
                (END to END).b(0).q(b(12))
            )
        }
        wrapper {
            e(-2)
            c(-2)
            o(
                (TOP to TOP).b(0).q(b(16)),
                (START to START).b(0),
                (END to END).b(0)
            )
        }
        // 68dp = 12 + 44 + 12, so the title starts 12dp below the close button.
        title {
            e(-2)
            c(-2)
            o(
                (TOP to TOP).b(0).q(b(68)),
                (START to START).b(0),
                (END to END).b(0)
            )
        }
        // Hangs 16dp under the title and is pinned to the parent's bottom, so the list gets the
        // remaining height.
        recyclerView {
            e(0)
            c(-2)
            o(
                (TOP to BOTTOM).b(title).q(b(16)),
                (START to START).b(0),
                (END to END).b(0),
                (BOTTOM to BOTTOM).b(0)
            )
        }
    }
}
