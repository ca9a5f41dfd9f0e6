package com.yandex.passport.common.util

import android.content.Context

/**
 * Holds the application context, set once when passport starts (PassportApiFactory.create).
 */
object ApplicationContextHolder {
    @JvmField
    var applicationContext: Context? = null
}

/**
 * The application context; throws if passport has not been started yet.
 */
fun applicationContext(): Context =
    ApplicationContextHolder.applicationContext ?: error("application context is not set")

val appCtx: Context get() = applicationContext()
