/*
 * Trackable event type whose only entry reports a successful registration.
 */
package com.yandex.passport.internal.analytics

enum class RegistrationSuccessEvent: TrackableEvent {
    regSuccess;
}
