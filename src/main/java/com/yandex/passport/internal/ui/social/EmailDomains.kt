package com.yandex.passport.internal.ui.social

/**
 * Mail domains offered to complete an e-mail address as it is typed; the first is the default.
 * They are the mail domains the sign-in screens know (see AvatarHolder).
 */
object EmailDomains {
    @JvmField
    val DOMAINS = arrayOf("gmail.com", "mail.ru", "rambler.ru", "outlook.com")
}
