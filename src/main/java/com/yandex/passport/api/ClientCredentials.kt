package com.yandex.passport.api

/**
 * An OAuth client's credentials, kept opaque.
 */
public interface ClientCredentials
