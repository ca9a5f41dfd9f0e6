package com.yandex.passport.api

/**
 * The name the auto-login gives [AccountSelectionMode].
 */
public typealias PassportAutoLoginMode = AccountSelectionMode
