/*
 * Builds the user-menu screen as a full-size frame stacking two full-size children: the sloth
 * slab, added first and hidden, and the error screen, added last and visible.
 * UserMenuBindCoroutine flips these visibilities once the sloth is bound.
 */
package com.yandex.passport.internal.ui.sloth.menu

import app.dsl.layout.BaseView
import app.dsl.layout.ContainerView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.dsl.layout.themedContext
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.passport.sloth.ui.ErrorScreenUi
import com.yandex.passport.sloth.ui.string.ResourceProvider

internal class UserMenuLayout(
    val slabProvider: UserMenuSloth,
    activity: Activity,
    stringRepository: ResourceProvider
) : BaseView(activity) {

    val stringView = ErrorScreenUi(activity, stringRepository)

    override fun RoundaboutContext.layout(): FrameLayout {
        val root = ContainerView(themedContext(ctx, 0), 0, 0)
        (this as? ViewAdder)?.addChild(root)

        // Sloth slab, hidden until the sloth is bound
        val slabView = slabProvider.lazySloth.value.provideView()
        root.addChild(slabView)

        slabView.visibility = View.GONE

        // The container hands back WRAP_CONTENT params, which are cast to FrameLayout.LayoutParams
        // and then widened to MATCH_PARENT in both dimensions.
        val slabParams = root.createLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ) as FrameLayout.LayoutParams
        slabParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        slabParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        slabView.layoutParams = slabParams

        // Error screen, shown initially
        root.addChild(stringView.root)

        stringView.root.visibility = View.VISIBLE

        val stringParams = root.createLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ) as FrameLayout.LayoutParams
        stringParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        stringParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        stringView.root.layoutParams = stringParams

        // The root fills its parent, with no gravity set.
        root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
        }
        return root
    }
}
