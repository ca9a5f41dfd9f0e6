package com.yandex.passport.api

/**
 * A signed-in session of an account.
 */
public interface Session
