package com.yandex.passport.internal.core.auth

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.logging.Assertions
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.di.DependencyContainer

/**
 * Hands the system's account manager the binder of the SDK's Authenticator.
 */
class AuthenticationService : Service() {

    /**
     * Any exception while obtaining the binder is reported when assertions are enabled and turned
     * into null, as SyncService does.
     */
    override fun onBind(intent: Intent): IBinder? {
        return try {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "onBind: intent=$intent")
            }
            DependencyContainer.getComponent().getAuthenticator().iBinder
        } catch (e: Exception) {
            if (Assertions.isEnabled) {
                Assertions.logger.log("", e)
            }
            null
        }
    }
}
