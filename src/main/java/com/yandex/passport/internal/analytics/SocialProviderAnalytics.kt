package com.yandex.passport.internal.analytics

/**
 * The provider name a social sign-in is reported under.
 */
object SocialProviderAnalytics {
    /**
     * The provider code, after "mailish_" for a mail configuration (as [EventReporter2.subtype]).
     */
    fun providerName(providerCode: String, isMail: Boolean): String =
        EventReporter2.subtype.getSubtype(providerCode, isMail)
}
