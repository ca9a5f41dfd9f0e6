/*
 * Declares six TrackableEvent constants with no fields, constructors or methods.
 */
package com.yandex.passport.internal.analytics

enum class LoginFailure : TrackableEvent {
    password,
    accountNotFound,
    liteRegistration,
    error,
    magicLinkSent,
    smsSendingSuccess
}
