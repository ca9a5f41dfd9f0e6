package com.yandex.passport.api

/**
 * A request for an account's OAuth token: the account and, where another client's token is
 * wanted, that client's credentials.
 */
public interface TokenRequest {
    public val uid: Uid
    public val clientCredentials: ClientCredentials?
}
