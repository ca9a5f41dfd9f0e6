/*
 * Looks up the password screen's views once from the inflated root and keeps the references as
 * fields. The screen code then reads these fields instead of calling findViewById itself. Views
 * typed as nullable are the ones some layouts leave out, so they stay null there. Every other
 * lookup is required, and a layout missing one of those ids makes construction throw.
 */
package com.yandex.passport.internal.ui.domik.password

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.util.ScreenshotDisabler
import com.yandex.passport.internal.widget.BigSocialButton

class PasswordScreenViews(view: View) {

    /**
     * A non-null declared type makes Kotlin check the lookup result, so a missing R.id.button_next
     * throws NullPointerException here rather than later at first use.
     */
    val buttonNext: Button = view.findViewById(R.id.button_next)

    /** The divider and title above the extra actions, in the layouts that have them. */
    @JvmField
    val extraActionsDivider: View? = view.findViewById(R.id.extra_actions_divider)
    @JvmField
    val extraActionsTitle: View? = view.findViewById(R.id.extra_actions_title)

    val passwordEdit: EditText = view.findViewById(R.id.edit_password)

    val primaryDisplayName: TextView = view.findViewById(R.id.text_primary_display_name)
    val secondaryDisplayName: TextView = view.findViewById(R.id.text_secondary_display_name)
    val avatarImage: ImageView = view.findViewById(R.id.image_avatar)
    /**
     * The logo views are nullable because findViewById returns null when the current layout has no
     * such id.
     */
    val spaceLogo: View? = view.findViewById(R.id.space_logo)
    val passportAuthYandexLogo: View? = view.findViewById(R.id.passport_auth_yandex_logo)
    @JvmField
    val buttonSecondNext: Button = view.findViewById(R.id.button_second_next)
    @JvmField
    val buttonNeophonishRestore: Button = view.findViewById(R.id.button_neophonish_restore)
    val buttonForgotPassword: Button = view.findViewById(R.id.button_forgot_password)
    /** [buttonForgotPassword] under the name the password screen uses. */
    val forgotPassword: Button get() = buttonForgotPassword
    val messageText: TextView = view.findViewById(R.id.text_message)
    /** The hint under the password field, which the one-time-code mode hides. */
    val passwordHint: TextView = view.findViewById(R.id.text_password_hint)
    val passwordLayout: TextInputLayout = view.findViewById(R.id.edit_password_layout)
    val avatarLayout: FrameLayout = view.findViewById(R.id.layout_avatar)
    @JvmField
    val socialButton: BigSocialButton = view.findViewById(R.id.button_social)
    val nativeToBrowserCheckBox: CheckBox = view.findViewById(R.id.checkbox_native_to_browser)
    /**
     * Property initializers run top to bottom, so this line must stay below passwordEdit. Placed
     * above it, the disabler would receive a field that has not been assigned yet.
     */
    val screenshotDisabler = ScreenshotDisabler(passwordEdit)
}
