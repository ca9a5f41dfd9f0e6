/*
 * Looks up the identifier screen's views once, when the layout is built, and holds them as fields;
 * the @JvmField ones are exposed to Java as plain fields. The social sign-in buttons are grouped
 * in an inner class that shares the outer view finder. It is created at the end of init, after
 * every property initializer declared above it has run. A second set of getters returns the same
 * view objects under other names, so both names always refer to one view.
 */
package com.yandex.passport.internal.ui.domik.identifier

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.core.lib.ui.layout.BaseLayout
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R

class IdentifierLayout(ctx: Context, resId: Int) : BaseLayout<FrameLayout>(ctx, resId) {
    /**
     * Assigned in init rather than at declaration, so it is built only after all the view fields
     * above are set.
     */
    val socialButtons: SocialButtons
    /**
     * Each cast here throws ClassCastException at construction if the id names a view of another
     * type.
     */
    val loginLayout: TextInputLayout = viewFinder.findViewById(R.id.layout_login) as TextInputLayout
    @JvmField
    val editLogin: EditText = viewFinder.findViewById(R.id.edit_login) as EditText
    @JvmField
    val scrollView: View = viewFinder.findViewById(R.id.scroll_view)
    val messageText: TextView = viewFinder.findViewById(R.id.text_message) as TextView
    val nextButton: Button = viewFinder.findViewById(R.id.button_next) as Button
    @JvmField
    val commonProgress: View = viewFinder.findViewById(R.id.progress_common)
    val yandexLogo: ImageView = viewFinder.findViewById(R.id.passport_auth_yandex_logo) as ImageView
    val registrationButton: Button = viewFinder.findViewById(R.id.action_registration) as Button
    @JvmField
    val socialMessage: TextView = viewFinder.findViewById(R.id.text_social_message) as TextView
    @JvmField
    val scrollSocialButtons: ViewGroup = viewFinder.findViewById(R.id.scroll_social_buttons) as ViewGroup

    init {
        // Looked up without keeping the result.
        viewFinder.findViewById(R.id.text_error) as TextView
        // Fetched with no cast, so this lookup checks nothing beyond the call itself.
        viewFinder.findViewById(R.id.progress)
        // scroll_view is kept untyped in scrollView; this cast makes construction fail unless that
        // view is a ScrollView.
        viewFinder.findViewById(R.id.scroll_view) as ScrollView
        socialButtons = SocialButtons()
    }

    /** The views above under the names the identifier screen binds them by. */
    val buttonNext: Button get() = nextButton
    val buttonRegistration: Button get() = registrationButton
    val loginInputLayout: TextInputLayout get() = loginLayout
    val progress: View get() = commonProgress
    val content: View get() = scrollView
    /**
     * The login edit text doubles as the anchor, so moving or replacing it also moves the anchor.
     */
    val smartlockAnchor: View get() = editLogin
    val socialSeparator: View get() = socialMessage
    val socialButtonsContainer: View get() = scrollSocialButtons
    val debugView: View get() = yandexLogo

    inner class SocialButtons {
        val vkButton: View = viewFinder.findViewById(R.id.button_social_auth_vk)
        val mailRuButton: View = viewFinder.findViewById(R.id.button_social_auth_mr)
        val facebookButton: View = viewFinder.findViewById(R.id.button_social_auth_fb)
        val okButton: View = viewFinder.findViewById(R.id.button_social_auth_ok)
        /**
         * Declared nullable, so a layout without this button leaves null here; callers must check
         * before use.
         */
        val twitterButton: View? = viewFinder.findViewById(R.id.button_social_auth_tw)
        val googleButton: View = viewFinder.findViewById(R.id.button_social_auth_gg)
        val moreButton: View? = viewFinder.findViewById(R.id.button_social_auth_more)
        val phoneButton: View? = viewFinder.findViewById(R.id.button_social_auth_phone)
        val socialButtonsLayout: ViewGroup = viewFinder.findViewById(R.id.layout_social_buttons) as ViewGroup
        /**
         * Same id as scrollSocialButtons, but nullable and untyped, unlike the outer ViewGroup
         * field.
         */
        val scrollSocialButtonsView: View? = viewFinder.findViewById(R.id.scroll_social_buttons)
    }
}
