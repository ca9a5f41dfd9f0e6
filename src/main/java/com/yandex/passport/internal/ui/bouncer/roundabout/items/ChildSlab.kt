/*
 * Binds a child account row. One AccountItemView is created with the slab and reused. Each
 * performBind fills in the title, login, plus badge, accessibility description and avatar, and
 * picks a constraint set by whether a login is shown. It also wires a click that sends a
 * SelectChild wish.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.slab.RowSlab
import coil.load
import common.extensions.applyConstraints
import common.extensions.launchOnClick
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AccountAvatarTransformation
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.PlusAvatarTransformation

internal class ChildSlab(
    private val activity: Activity,
    private val wishSource: BouncerWishSource
) : RowSlab<View, AccountItemView, ChildInfoAccount>() {
    private val views = AccountItemView(activity)

    override fun factory(): AccountItemView = views
    /**
     * Keeps the view's own layout params when they are set; otherwise the row spans the parent's
     * width and wraps its height.
     */
    override fun getLayoutParams(itemView: View): ViewGroup.LayoutParams =
        itemView.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    override suspend fun performBind(value: ChildInfoAccount) {
        views.root.launchOnClick {
            wishSource.wish(BouncerAction2.SelectChild(value.childAccount, value.loginProperties))
        }
        views.title.text = value.primaryDisplayName
        views.subtitle.text = value.displayLogin

        val description = activity.resources.getString(R.string.passport_recyclerview_item_description)
        // For title A, subtitle B and description D this reads "A B. D.".
        views.root.contentDescription = "${views.title.text} ${views.subtitle.text}. $description."
        views.plusBadge.isVisible = value.hasPlus

        // Constraints from an earlier bind are cleared first, so the set chosen below never mixes
        // with a previous one.
        views.root.applyConstraints(ClearChildConstraints(views))

        // A null, empty or whitespace-only login takes ConstraintsApplier2; any visible login
        // takes ConstraintsApplier.
        if (views.subtitle.text.isNullOrBlank()) {
            views.root.applyConstraints(ConstraintsApplier2(views))
        } else {
            views.root.applyConstraints(ConstraintsApplier(views))
        }

        // An image load runs on every bind; a null avatar URL shows the fallback icon.
        value.avatarUrl.let {
            views.avatar.load(it) {
                crossfade(true)
                placeholder(R.drawable.passport_icon_user_unknown)
                fallback(R.drawable.passport_icon_user_unknown)
                transformations(PlusAvatarTransformation(value.hasPlus), AccountAvatarTransformation(activity, SlabItem.NoneItem))
            }
        }
    }
}
