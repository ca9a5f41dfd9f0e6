/*
 * Trackable events for registration: required, succeeded, and authentication succeeded.
 */
package com.yandex.passport.internal.analytics

enum class RegistrationEvent : TrackableEvent {
    regRequired,
    authSuccess,
    regSuccess;
}
