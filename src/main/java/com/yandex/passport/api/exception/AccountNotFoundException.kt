package com.yandex.passport.api.exception

/**
 * The account to act on does not exist.
 */
public class AccountNotFoundException : Exception()
