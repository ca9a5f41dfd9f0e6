/*
 * Builds the heading view shown above the roundabout account list. AccountsTitleViewHolder is a
 * slab that hands out one AccountsTitleFactory, and the factory's layout creates a TextView in a
 * themed context. It attaches the view to the parent only when the builder is a ViewAdder, then
 * styles it with 24sp bold primary-colored text showing the accounts string.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.dsl.layout.themedContext
import app.dsl.layout.createView
import app.slab.ViewBackedSlab
import com.yandex.passport.R
import app.dsl.layout.setFontRes
import app.dsl.layout.setTextColorRes
import app.bradenix.network.setTextRes
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountsTitleViewHolder.AccountsTitleFactory

class AccountsTitleViewHolder(activity: Activity) : ViewBackedSlab<View, AccountsTitleFactory>() {
    /**
     * Created once per holder, so every factory() call returns this same instance.
     */
    private val titleFactory = AccountsTitleFactory(activity)

    override fun factory(): AccountsTitleFactory = titleFactory

    class AccountsTitleFactory(context: Context) : BaseView(context) {
        override fun RoundaboutContext.layout(): View {
            // The function type fixes createView's result as a TextView, so the view can be styled
            // as text below.
            val viewFactory: (Context, Int, Int) -> TextView = ::createView
            val view = viewFactory(themedContext(ctx, 0), 0, 0)
            // Builders that hold a parent attach the new view to it
            if (this is ViewAdder) {
                addChild(view)
            }
            // Styling happens after attaching, on the same instance that is returned.
            return view.apply {
                //todo dimen
                textSize = 24f
                setTextColorRes(R.color.passport_roundabout_text_primary)
                setFontRes(R.font.ya_bold)
                setTextRes(R.string.passport_accounts)
            }
        }
    }
}
