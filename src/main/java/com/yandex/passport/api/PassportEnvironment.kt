package com.yandex.passport.api

/**
 * A passport backend environment (production, testing, ...).
 */
public interface PassportEnvironment
