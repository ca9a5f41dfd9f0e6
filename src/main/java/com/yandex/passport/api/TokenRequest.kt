package com.yandex.passport.api

/**
 * A request for an account's OAuth token.
 */
public interface TokenRequest
