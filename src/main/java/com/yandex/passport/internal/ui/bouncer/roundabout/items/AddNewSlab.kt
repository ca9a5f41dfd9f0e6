package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

internal class AddNewSlab(
    activity: Activity,
    val wishSource: BouncerWishSource
) : c.e.a.g.e<AddNewItem>() {

    /**
     * Built once per slab and reused by every bind.
     */
    private val ui: AddAccountSlab = AddAccountSlab(activity)

    override fun p(): c.e.a.d.a.h = ui

    // Keeps the view's own layout params, defaulting to full width and wrapped height.
    override fun n(view: View): ViewGroup.LayoutParams =
        (view as LinearLayout).layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override suspend fun performBind(value: AddNewItem) {
        // The action handed over here only sends Dismiss, through this slab's wishSource.
        l.t.a.a0(ui.a(), AddNewSlabBindLambda(this))

        val bottomHint = ui.ctx.resources.getString(R.string.passport_recyclerview_item_description)
        (ui.a() as LinearLayout).contentDescription = "${ui.titleView.text}. $bottomHint."
    }
}
