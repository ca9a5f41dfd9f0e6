/*
 * Two username registration steps as TrackableEvent constants, distinct from
 * PhoneRegistrationEvent.regSuccess.
 */
package com.yandex.passport.internal.analytics

enum class UsernameRegistrationEvent : TrackableEvent {
    usernameInput,
    regSuccess
}
