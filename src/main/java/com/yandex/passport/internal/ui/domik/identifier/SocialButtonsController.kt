package com.yandex.passport.internal.ui.domik.identifier

import android.view.View

/**
 * The "more" button of the social buttons: a click scrolls the row of buttons to its far end, so
 * the ones that did not fit come into view, and moves accessibility focus there.
 */
internal class SocialButtonsController(fragment: IdentifierFragment) : View.OnClickListener {

    @JvmField
    val ui: IdentifierLayout = fragment.ui

    override fun onClick(v: View) {
        val scrollSocialButtons = ui.socialButtons.scrollSocialButtonsView ?: return
        scrollSocialButtons.post(
            ScrollSocialButtonsRunnable(scrollSocialButtons, this, ui.socialButtons.socialButtonsLayout),
        )
    }
}
