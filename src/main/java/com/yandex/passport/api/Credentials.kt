package com.yandex.passport.api

/**
 * Credentials a user signs in with.
 */
public interface Credentials
