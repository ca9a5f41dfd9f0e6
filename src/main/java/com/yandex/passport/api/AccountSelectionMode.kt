package com.yandex.passport.api

/**
 * How many accounts the picker needs to be stored before it lets the user choose.
 */
public enum class AccountSelectionMode {
    ONE_OR_MORE_ACCOUNT,

    /** The auto-login of the app's neophonish sign-in: exactly one stored account. */
    EXACTLY_ONE_ACCOUNT;

    /**
     * The names the auto-login gives these modes: a passwordless auto-login takes the one stored
     * account, fetching an auth token picks among one or more.
     */
    public companion object {
        @JvmField
        public val PASSWORDLESS: AccountSelectionMode = EXACTLY_ONE_ACCOUNT

        @JvmField
        public val FETCH_AUTH_TOKEN: AccountSelectionMode = ONE_OR_MORE_ACCOUNT
    }
}
