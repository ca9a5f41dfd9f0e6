package com.yandex.passport.internal.ui.domik

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.passport.internal.SocialConfiguration

/**
 * What the password screen shows, worked out once from the track's auth methods: its buttons,
 * whether the password (or one-time code) field is shown, and the parameters its screen report
 * carries.
 */
class PasswordScreenModel(
    @JvmField val nextButton: ButtonModel,
    @JvmField val secondButton: ButtonModel?,
    @JvmField val socialButton: ButtonModel?,
    @JvmField val neoPhonishRestoreButton: ButtonModel?,
    @JvmField val isPasswordShown: Boolean,
    @JvmField val isOtp: Boolean,
    @JvmField val socialConfiguration: SocialConfiguration?,
    @JvmField val analyticsParams: Map<String, String>,
) {

    /** A button: its text, the action a click runs and, for the social button, its icon. */
    class ButtonModel @JvmOverloads constructor(
        @JvmField @StringRes val textRes: Int,
        @JvmField val action: ButtonAction,
        @JvmField @DrawableRes val iconRes: Int = 0,
    )

    enum class ButtonAction {
        PASSWORD,
        SMS,
        MAGIC_LINK,
        NEO_PHONISH_RESTORE,
        SOCIAL,
    }
}
