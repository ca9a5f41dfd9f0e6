package com.yandex.passport.api

/**
 * What an application asks for when it needs an authorization URL for an account; the SDK's
 * AuthorizationUrlProperties and its builder implement it.
 */
public interface AuthorizationUrlOptions
