/*
 * Groups a suggestion row's avatar views, exposing only the background view the adapter sets the
 * plus badge on. Its companion holds a shared map from four mail domains to drawables.
 */
package com.yandex.passport.internal.ui.domik.suggestions

import android.view.View
import android.widget.ImageView
import com.yandex.passport.R
import com.yandex.passport.internal.network.requester.ImageRequester

internal class AvatarHolder(
    imageAvatar: ImageView,
    imageAvatarPlusBackground: View,
    imageLoadingClient: ImageRequester
) {

    val avatarBackground: View = imageAvatarPlusBackground

    companion object {
        // avatars for accounts of known mail domains
        @JvmField
        val domainAvatars = mapOf(
            "rambler.ru" to R.drawable.passport_avatar_rambler,
            "mail.ru" to R.drawable.passport_avatar_mailru,
            "outlook.com" to R.drawable.passport_avatar_outlook,
            "gmail.com" to R.drawable.passport_avatar_google
        )
    }
}
