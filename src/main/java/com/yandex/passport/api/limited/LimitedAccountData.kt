package com.yandex.passport.api.limited

/**
 * The little of an account that a web page may be told.
 */
public interface LimitedAccountData
