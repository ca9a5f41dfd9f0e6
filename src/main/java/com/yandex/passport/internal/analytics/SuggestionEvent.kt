package com.yandex.passport.internal.analytics

/**
 * Declares five TrackableEvent constants, in declaration order, without any fields or methods.
 */
enum class SuggestionEvent : TrackableEvent {
    suggestionIsEmpty,
    notMyAccount,
    suggestionSelected,
    successNeoPhonishAuth,
    smsSent;
}
