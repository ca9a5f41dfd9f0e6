/*
 * Implements the api IntentFactory by passing every createIntent call unchanged to the wrapped
 * LogoutIntentFactory.
 */
package com.yandex.passport.internal.impl

import android.content.Context
import android.content.Intent
import com.yandex.passport.api.IntentFactory
import com.yandex.passport.api.LoginParams

class DelegatingIntentFactory(val baseImpl: LogoutIntentFactory) : IntentFactory {
    override fun createIntent(context: Context, logoutProperties: LoginParams): Intent = baseImpl.createIntent(context, logoutProperties)
}
