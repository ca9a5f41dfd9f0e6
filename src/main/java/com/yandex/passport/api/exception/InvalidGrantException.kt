package com.yandex.passport.api.exception

import com.yandex.passport.api.Uid

/**
 * The account's token is invalid or revoked: the user has to sign in again.
 */
public class InvalidGrantException(public val uid: Uid? = null) : Exception(if (uid == null) null else "invalid grant for $uid")
