package com.yandex.passport.internal.analytics

/**
 * Declares four TrackableEvent constants, in declaration order, without any fields or methods.
 */
enum class SuggestionStep : TrackableEvent {
    suggestionRequested,
    successPhonishAuth,
    successNeoPhonishAuth,
    smsSent;
}
