package com.yandex.passport.api

/**
 * How the account picker is shown.
 */
public interface AccountPickerConfig
