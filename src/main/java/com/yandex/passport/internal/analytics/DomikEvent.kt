package com.yandex.passport.internal.analytics

/**
 * Steps of binding a phone number; reported under their constant names.
 */
enum class DomikEvent : TrackableEvent {
    smsSent,
    phoneConfirmed,
    relogin
}
