/*
 * Maps a social way in to what the password screen's social button needs: the backend code, the
 * label and the icon. The two resource lookups cover the same seven providers, so a provider added
 * to one must be added to the other.
 */
package com.yandex.passport.internal.ui.domik.password

import com.yandex.passport.R
import com.yandex.passport.internal.network.response.SocialProvider

/** The backend's code of a social way in, as the password screen reports it; "" for the others. */
internal val SocialProvider.code: String get() = socialProviderCode?.code.orEmpty()

/** The name on the password screen's social button. */
internal val SocialProvider.textRes: Int
    get() = when (this) {
        // Any provider outside these seven throws IllegalArgumentException, so callers may only
        // ask about providers that have a button.
        SocialProvider.SOCIAL_VKONTAKTE -> R.string.passport_am_social_vk
        SocialProvider.SOCIAL_FACEBOOK -> R.string.passport_am_social_fb
        SocialProvider.SOCIAL_TWITTER -> R.string.passport_am_social_twitter
        SocialProvider.SOCIAL_ODNOKLASSNIKI -> R.string.passport_am_social_ok
        SocialProvider.SOCIAL_MAILRU -> R.string.passport_am_social_mailru
        SocialProvider.SOCIAL_GOOGLE -> R.string.passport_am_social_google
        SocialProvider.SOCIAL_ESIA -> R.string.passport_am_social_esia
        else -> throw IllegalArgumentException("no social button for $this")
    }

/** The icon on the password screen's social button. */
internal val SocialProvider.iconRes: Int
    get() = when (this) {
        // Covers the same seven providers as textRes; any other provider throws here too.
        SocialProvider.SOCIAL_VKONTAKTE -> R.drawable.passport_social_roundabout_vk
        SocialProvider.SOCIAL_FACEBOOK -> R.drawable.passport_social_roundabout_fb
        SocialProvider.SOCIAL_TWITTER -> R.drawable.passport_social_roundabout_twitter
        SocialProvider.SOCIAL_ODNOKLASSNIKI -> R.drawable.passport_social_roundabout_ok
        SocialProvider.SOCIAL_MAILRU -> R.drawable.passport_social_roundabout_mail
        SocialProvider.SOCIAL_GOOGLE -> R.drawable.passport_social_roundabout_google
        SocialProvider.SOCIAL_ESIA -> R.drawable.passport_social_roundabout_esia
        else -> throw IllegalArgumentException("no social button for $this")
    }
