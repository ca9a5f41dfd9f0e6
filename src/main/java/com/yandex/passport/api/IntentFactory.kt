package com.yandex.passport.api

import android.content.Context
import android.content.Intent

/**
 * Implementations decide which screen the returned Intent opens.
 */
public interface IntentFactory {

    /**
     * Creates an intent for the given login parameters.
     */
    public fun createIntent(context: Context, loginParams: LoginParams): Intent
}
