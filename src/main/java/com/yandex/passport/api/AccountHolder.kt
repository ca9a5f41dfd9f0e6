package com.yandex.passport.api

/**
 * The account a sign-in ended with.
 */
public interface AccountHolder
