package com.yandex.passport.api

/**
 * How an account was authenticated.
 */
public interface Identity
