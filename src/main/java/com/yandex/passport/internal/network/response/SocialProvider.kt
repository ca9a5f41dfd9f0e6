package com.yandex.passport.internal.network.response

/**
 * A way to sign in that the backend offers for a login at the start of authorization. The order
 * counts: the start of authorization filters the methods by position (magic link second, SMS code
 * fourth). Every way after SMS_CODE goes through a social network, by the [SocialProviderCode] it
 * names.
 */
enum class SocialProvider(val socialProviderCode: SocialProviderCode?) {
    PASSWORD(null),
    MAGIC_LINK(null),
    OTP(null),
    SMS_CODE(null),
    SOCIAL_VKONTAKTE(SocialProviderCode.VKONTAKTE),
    SOCIAL_FACEBOOK(SocialProviderCode.FACEBOOK),
    SOCIAL_TWITTER(SocialProviderCode.TWITTER),
    SOCIAL_ODNOKLASSNIKI(SocialProviderCode.ODNOKLASSNIKI),
    SOCIAL_MAILRU(SocialProviderCode.MAILRU),
    SOCIAL_GOOGLE(SocialProviderCode.GOOGLE),
    SOCIAL_ESIA(SocialProviderCode.ESIA);

    /** True for the ways in through a social network. */
    val isSocialAuth: Boolean
        get() = socialProviderCode != null
}
