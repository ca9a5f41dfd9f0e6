package com.yandex.passport.api

/**
 * The login settings an application hands to the account SDK; the SDK's own class,
 * com.yandex.passport.internal.properties.LoginProperties, is the one implementation.
 */
public interface PassportLoginProperties
