/*
 * Two phone registration steps, as enum constants implementing TrackableEvent.
 */
package com.yandex.passport.internal.analytics

enum class PhoneRegistrationEvent : TrackableEvent {
    phoneConfirmed,
    regSuccess
}
