/*
 * Enumerates seven social network kinds; their ordinals follow this declaration order.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

internal enum class SocialNetwork {

    VKONTAKTE, FACEBOOK, TWITTER, ODNOKLASSNIKI, MAILRU, GOOGLE, ESIA
}
