package com.yandex.passport.internal.network.response

/**
 * A way in that the backend offers for an account, by the code it sends.
 */
enum class SocialProviderCode(val code: String) {
    VKONTAKTE("vk"),
    FACEBOOK("fb"),
    TWITTER("tw"),
    ODNOKLASSNIKI("ok"),
    MAILRU("mr"),
    GOOGLE("gg"),
    ESIA("esia"),
    MAGIC_LINK("magic_link"),
    SMS("sms"),
}
