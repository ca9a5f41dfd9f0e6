package com.yandex.passport.internal.analytics

/**
 * Declares six TrackableEvent constants, in declaration order, without fields or methods.
 */
enum class RegistrationStatus : TrackableEvent {
    authSmsSendingSuccess,
    regSmsSendingSuccess,
    magicLinkSent,
    password,
    liteRegistration,
    registration;
}
