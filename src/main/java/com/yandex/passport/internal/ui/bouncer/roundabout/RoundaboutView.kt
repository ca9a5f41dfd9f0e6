/*
 * Builds the account-selection screen in code: a close button in the top end corner, a slot view
 * near the top, a centered title, and a list that fills the space below the title. Each view is
 * created, added to this layout while its property initializes, and placed later by constraints().
 * The list shows items from the adapter passed in.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import app.dsl.layout.themedContext
import app.dsl.layout.setBackgroundRes
import app.dsl.layout.setFontRes
import app.dsl.layout.setTextColorRes
import app.dsl.layout.setTextRes
import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import app.util2.intToPxFloat
import app.dsl.layout.createView
import app.dsl.layout.setLineSpacingExtra
import app.dsl.layout.ConstraintLayoutUi
import app.dsl.layout.ConstraintScope
import app.dsl.layout.ConstraintScope.Side.BOTTOM
import app.dsl.layout.ConstraintScope.Side.END
import app.dsl.layout.ConstraintScope.Side.START
import app.dsl.layout.ConstraintScope.Side.TOP
import app.slab.SlotHolder
import app.slab.SlotView
import com.yandex.passport.R

internal class RoundaboutView(
    activity: Activity,
    roundaboutAdapter: RoundaboutSlabAdapter
) : ConstraintLayoutUi(activity) {

    val recyclerView: RecyclerView = createView<RecyclerView>(themedContext(ctx, 0), 0, 0).apply {
        // The explicit receiver makes this call add the view to the layout rather than resolve
        // against the view inside apply.
        this@RoundaboutView.add(this)
        adapter = roundaboutAdapter

        // LinearLayoutManager defaults to vertical orientation, so accounts stack top to bottom.
        layoutManager = LinearLayoutManager(ctx)
        val divider = RoundaboutDividerDecoration(ctx)
        addItemDecoration(divider)
    }

    val closeButton: ImageView = createView<ImageView>(themedContext(ctx, 0), 0, 0).apply {
        add(this)
        // The button has only an image, so this text is what accessibility services announce.
        contentDescription = context.resources.getString(R.string.passport_roundabout_close_button_description)
        setImageResource(R.drawable.passport_roundabout_close)
        setBackgroundRes(R.drawable.passport_roundabout_ripple_unbound)
    }

    /**
     * The slot view joins the layout before it is wrapped, so constraints refer to it as
     * wrapper.view.
     */
    val wrapper = SlotHolder(createView<SlotView>(themedContext(ctx, 0), 0, 0).apply { this@RoundaboutView.add(this) })

    val title: TextView = createView<TextView>(themedContext(ctx, 0), 0, 0).apply {
        add(this)
        setTextRes(R.string.passport_accounts_select_text_to_enter)
        textSize = 16f
        setTextColorRes(R.color.passport_roundabout_text_primary)
        setFontRes(R.font.ya_regular)
        setLineSpacingExtra(1.intToPxFloat())
        gravity = Gravity.CENTER
        val horizontalPadding = 24.dpToPx
        // Only the horizontal padding changes to 24dp per side; the current top and bottom padding
        // stay.
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }

    // Sizes: -2 is wrap content, 0 fills the constraints; a target of 0 is the parent.
    override fun ConstraintScope.constraints() {
        constrain(closeButton) {
            // The 44dp square sits 12dp in from the parent's top and end edges.
            setWidth(44.dpToPx)
            setHeight(44.dpToPx)
            applyAll(
                connect(link(TOP to TOP, 0), 12.dpToPx),
                connect(link(END to END, 0), 12.dpToPx)
            )
        }
        constrain(wrapper.view) {
            setWidth(-2)
            setHeight(-2)
            applyAll(
                connect(link(TOP to TOP, 0), 16.dpToPx),
                link(START to START, 0),
                link(END to END, 0)
            )
        }
        constrain(title) {
            // Wrap-content width linked to both parent sides centers the title, which starts 68dp
            // below the top.
            setWidth(-2)
            setHeight(-2)
            applyAll(
                connect(link(TOP to TOP, 0), 68.dpToPx),
                link(START to START, 0),
                link(END to END, 0)
            )
        }
        constrain(recyclerView) {
            // With zero size, the list stretches from 16dp under the title down to the parent
            // bottom.
            setWidth(0)
            setHeight(0)
            applyAll(
                connect(link(TOP to BOTTOM, title), 16.dpToPx),
                link(START to START, 0),
                link(END to END, 0),
                link(BOTTOM to BOTTOM, 0)
            )
        }
    }
}
