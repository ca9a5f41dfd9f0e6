/*
 * A bound service that returns the sync adapter's binder from the dependency container, logging
 * lifecycle calls at debug level when logging is enabled.
 */
package com.yandex.passport.internal.core.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.logging.Assertions
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.di.DependencyContainer

/**
 * Позволяет получить IBinder
 */
class SyncService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return try {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "onBind: intent=$intent")
            }
            DependencyContainer.getComponent().getSyncAdapter().getSyncAdapterBinder()
        } catch (e: Exception) {
            if (Assertions.isEnabled) {
                Assertions.logger.log("", e)
            }
            null
        }
    }

    /**
     * Only logs; there is no other setup.
     */
    override fun onCreate() {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "onCreate")
        }
    }

    override fun onDestroy() {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "onDestroy")
        }
    }
}
