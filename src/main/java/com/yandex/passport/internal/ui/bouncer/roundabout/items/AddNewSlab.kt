/*
 * Binds a list row backed by one AddAccountSlab view. The row returns that view as its factory
 * output. On each bind it attaches a click handler and rebuilds the view's accessibility
 * description. A click runs AddNewSlabBindLambda, which sends BouncerAction2.Dismiss to
 * wishSource.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.dsl.layout.BaseView
import app.slab.RowSlab
import com.yandex.passport.R
import common.extensions.launchOnClick
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

internal class AddNewSlab(
    activity: Activity,
    val wishSource: BouncerWishSource
) : RowSlab<View, BaseView, AddNewItem>() {

    /**
     * Created once per slab, so factory() hands out this same view and performBind changes it in
     * place.
     */
    private val ui: AddAccountSlab = AddAccountSlab(activity)

    override fun factory(): BaseView = ui

    // Keeps the view's own layout params, defaulting to full width and wrapped height.
    override fun getLayoutParams(view: View): ViewGroup.LayoutParams =
        (view as LinearLayout).layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override suspend fun performBind(value: AddNewItem) {
        ui.root.launchOnClick(AddNewSlabBindLambda(this))

        val bottomHint = ui.ctx.resources.getString(R.string.passport_recyclerview_item_description)
        (ui.root as LinearLayout).contentDescription = "${ui.titleView.text}. $bottomHint."
    }
}
