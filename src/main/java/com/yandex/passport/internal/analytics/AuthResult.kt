/*
 * Lists eight TrackableEvent constants, in declaration order, with no fields or methods.
 */
package com.yandex.passport.internal.analytics

enum class AuthResult : TrackableEvent {
    authSuccessByCookie,
    authSuccess,
    captchaRequired,
    totpRequired,
    accountNotFound,
    liteRegistration,
    magicLinkSent,
    otherAccount;
}
