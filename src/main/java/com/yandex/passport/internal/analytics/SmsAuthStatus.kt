package com.yandex.passport.internal.analytics

/**
 * Declares three TrackableEvent constants, in declaration order, with no members.
 */
enum class SmsAuthStatus : TrackableEvent {
    smsSendingSuccess,
    phoneIsConfirmed,
    authSuccessBySms;
}
