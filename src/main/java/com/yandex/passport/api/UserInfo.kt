/*
 * Declares read-only user profile and status fields: names, contacts, token and track, plus flags
 * for authorization, expiry, blocking, verification and cancellation. Every text field is
 * nullable, so callers must handle absent values.
 */
package com.yandex.passport.api

/**
 * Interface to store user information.
 */
public interface UserInfo {

    public val firstName: String?

    public val lastName: String?

    public val mailAddress: String?

    public val isAuthorized: Boolean

    public val track: Uid?

    public val token: String?

    public val isExpired: Boolean

    public val isBlocked: Boolean

    public val phone: String?

    public val isVerified: Boolean

    public val isCancellable: Boolean

    public val accountName: String?
}
