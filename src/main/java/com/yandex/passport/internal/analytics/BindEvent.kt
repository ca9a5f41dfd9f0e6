package com.yandex.passport.internal.analytics

/**
 * Steps of confirming a bound phone by SMS; reported under their constant names.
 */
enum class BindEvent : TrackableEvent {
    phoneConfirmed,
    relogin,
    successBind
}
