package com.yandex.passport.api

/**
 * Representation of all available social networks and mailish email providers.
 */
public enum class SocialProvider(isFullSocial: Boolean) {

    /**
     * isFullSocial is true for social networks and false for mailish email providers.
     */
    SOCIAL_VKONTAKTE(isFullSocial = true),
    SOCIAL_FACEBOOK(isFullSocial = true),
    SOCIAL_TWITTER(isFullSocial = true),
    SOCIAL_ODNOKLASSNIKI(isFullSocial = true),
    SOCIAL_MAILRU(isFullSocial = true),
    SOCIAL_GOOGLE(isFullSocial = true),
    SOCIAL_ESIA(isFullSocial = true),

    /**
     * The mailish email provider.
     */
    MAILISH_GOOGLE(isFullSocial = false),
    MAILISH_OUTLOOK(isFullSocial = false),
    MAILISH_MAILRU(isFullSocial = false),
    MAILISH_YAHOO(isFullSocial = false),
    MAILISH_RAMBLER(isFullSocial = false),
    MAILISH_OTHER(isFullSocial = false);
}
