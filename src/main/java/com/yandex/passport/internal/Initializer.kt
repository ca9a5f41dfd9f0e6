package com.yandex.passport.internal

import android.content.Context
import com.yandex.passport.common.util.ApplicationContextHolder

/**
 * The process-wide start of the account SDK, shared by the application's start and
 * [com.yandex.passport.api.PassportApiFactory]: it remembers the application context the SDK's
 * classes read through [ApplicationContextHolder]. The first call wins; later ones keep it.
 */
object Initializer {

    @Volatile
    var isInitialized: Boolean = false
        private set

    @Synchronized
    fun initialize(context: Context) {
        if (isInitialized) return
        if (ApplicationContextHolder.applicationContext == null) {
            ApplicationContextHolder.applicationContext = context.applicationContext
        }
        isInitialized = true
    }
}
