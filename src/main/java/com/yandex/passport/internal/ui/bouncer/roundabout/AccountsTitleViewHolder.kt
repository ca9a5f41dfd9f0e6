package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import com.uikit.core.dsl.views.ViewHolderFactory
import app.dsl.layout.createView
import app.slab.ViewBackedSlab
import com.yandex.passport.R
import lib.views.setFontRes
import lib.views.setTextColorRes
import app.bradenix.network.setTextRes
import lib.views.wrapContext

/**
 * Slab holding a single TextView that shows the accounts title, built by AccountsTitleFactory from
 * the given activity.
 */
class AccountsTitleViewHolder(activity: Activity) : ViewBackedSlab<TextView, ViewHolderFactory<TextView>>() {
    override val factory: ViewHolderFactory<TextView> = AccountsTitleFactory(activity)

    class AccountsTitleFactory(context: Context) : BaseView(context) {
        override fun RoundaboutContext.layout(): View {
            val viewFactory: (Context, Int, Int) -> TextView = ::createView
            // The view is built from a wrapped context with zero for both integer arguments; all
            // text attributes are set afterwards in apply.
            val view = viewFactory(wrapContext(ctx, 0), 0, 0)
            // Builders that hold a parent attach the new view to it
            if (this is ViewAdder) {
                addChild(view)
            }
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
