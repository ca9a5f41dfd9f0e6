package com.yandex.passport.internal.analytics

/**
 * Declares three TrackableEvent constants, in declaration order, with no members.
 */
enum class SmsPhonishStep : TrackableEvent {
    smsSent,
    username,
    successPhonishAuth;
}
