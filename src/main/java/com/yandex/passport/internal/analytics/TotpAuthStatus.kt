package com.yandex.passport.internal.analytics

/**
 * Declares two TrackableEvent constants, totpRequired and authSuccess, with no members.
 */
enum class TotpAuthStatus : TrackableEvent {
    totpRequired,
    authSuccess;
}
