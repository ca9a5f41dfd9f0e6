package com.yandex.passport.sloth.command.data

/**
 * The account kinds a web sign-in screen may offer.
 */
enum class AccountTypeItem {
    LOGIN,
    LITE,
    SOCIAL,
    PDD,
    PHONE,
    MAIL,
    MUSIC,
    CHILDREN,
}
