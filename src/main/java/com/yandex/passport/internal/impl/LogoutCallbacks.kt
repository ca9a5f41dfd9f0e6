/*
 * Hooks that LogoutIntentFactory calls before building a logout intent and when building it fails.
 */
package com.yandex.passport.internal.impl

interface LogoutCallbacks {
    fun onLogoutStart()

    fun onLogoutError(exception: RuntimeException)
}
