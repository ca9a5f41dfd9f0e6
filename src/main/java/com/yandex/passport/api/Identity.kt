package com.yandex.passport.api

/**
 * How an account was authenticated.
 */
public interface Identity {

    public val phone: String?

    public val login: String?

    public val email2: String?

    public val trackId: String?
}
