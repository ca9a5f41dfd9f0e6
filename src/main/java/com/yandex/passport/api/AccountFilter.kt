package com.yandex.passport.api

/**
 * Which accounts an operation applies to.
 */
public interface AccountFilter
