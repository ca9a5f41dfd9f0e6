package com.yandex.passport.api

/**
 * Account identifier: a numeric value within a passport environment.
 */
public interface Uid {
    public val environment: PassportEnvironment
    public val value: Long
}
