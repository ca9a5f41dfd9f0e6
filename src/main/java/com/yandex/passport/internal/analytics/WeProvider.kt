package com.yandex.passport.internal.analytics

/**
 * Steps of the lite registration by phone; reported under their constant names.
 */
enum class WeProvider : TrackableEvent {
    smsSent,
    phoneConfirmed,
    regSuccess
}
