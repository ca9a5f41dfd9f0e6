package com.yandex.passport.internal.core.accounts

import java.util.Locale

/**
 * Works with the system accounts the SDK keeps. So far only the login rule that account lookups
 * share.
 */
class AndroidAccountManagerHelper {

    init {
        instance = this
    }

    companion object {

        /**
         * The helper created last.
         */
        lateinit var instance: AndroidAccountManagerHelper

        /**
         * Logins are compared without regard to case.
         */
        @JvmStatic
        fun normalizeLogin(login: String?): String? = login?.lowercase(Locale.US)
    }
}
