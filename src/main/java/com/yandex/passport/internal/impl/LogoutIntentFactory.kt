/*
 * Builds the intent that opens GlobalRouterActivity on the LOGOUT route, copying the request's
 * track, environment, login and flags into a LogoutProperties stored under the
 * "passport-logout-properties" bundle key. It tells LogoutCallbacks when building starts and when
 * it fails.
 */
package com.yandex.passport.internal.impl

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.bradenix.network.toUid
import com.yandex.passport.api.IntentFactory
import com.yandex.passport.api.LoginParams
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign

class LogoutIntentFactory(context: Context, val commonImpl: LogoutCallbacks) : IntentFactory {
    override fun createIntent(context: Context, logoutProperties: LoginParams): Intent {
        // Fires before any work, so onLogoutStart is reported even when building then fails.
        commonImpl.onLogoutStart();
        try {
            return GlobalRouterActivity.createIntent(
                context,
                RoadSign.LOGOUT,
                bundleOf(
                    "passport-logout-properties" to LogoutProperties(
                        logoutProperties.track!!.toUid(),
                        logoutProperties.environment,
                        logoutProperties.login,
                        logoutProperties.isOnboarding,
                        logoutProperties.isPhonish
                    )
                )
            );
        } catch (e: RuntimeException) {
            // A RuntimeException, for example from a null track hitting the !! above, is reported
            // to the callbacks and then rethrown, so the caller still sees it.
            commonImpl.onLogoutError(e);
            throw e;
        }
    }
}
