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
    CHILDREN;

    /**
     * The names the account SDK's own account types give these kinds.
     */
    companion object {
        @JvmField
        val PORTAL = LOGIN

        @JvmField
        val PHONISH = PHONE

        @JvmField
        val MAILISH = MAIL

        @JvmField
        val MUSIC_PHONISH = MUSIC

        @JvmField
        val CHILDISH = CHILDREN
    }
}
