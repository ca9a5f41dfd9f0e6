package com.yandex.passport.api

/**
 * What an account is allowed to do.
 */
public interface Capabilities
