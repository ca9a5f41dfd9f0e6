package com.yandex.passport.internal.ui.social.authenticators

import android.content.Context
import android.content.Intent
import com.yandex.passport.legacy.async.Function

/**
 * Builds the browser intent of [viewModel]'s social sign-in, request 101, once the start request
 * runs with its Context.
 */
internal fun BrowserLaunchFunction(viewModel: BrowserAuthSocialViewModel): Function<Intent, Context> =
    Function { context -> viewModel.createBrowserIntent(context) }
