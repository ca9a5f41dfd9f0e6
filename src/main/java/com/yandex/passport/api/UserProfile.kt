package com.yandex.passport.api

/**
 * The user's profile data of an account.
 */
public interface UserProfile
