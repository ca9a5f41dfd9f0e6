package com.yandex.passport.internal.ui.challenge.logout

/**
 * Режим поведения challenge для логаута.
 */
internal enum class LogoutMode {
    DROP_CLIENT_TOKEN,
    DROP_X_TOKEN;

    /**
     * An empty companion lets extensions be declared on LogoutMode itself.
     */
    companion object
}
