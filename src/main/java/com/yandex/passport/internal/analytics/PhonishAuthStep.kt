/*
 * Declares two TrackableEvent constants, username and successPhonishAuth, with nothing else.
 */
package com.yandex.passport.internal.analytics

enum class PhonishAuthStep : TrackableEvent {
    username,
    successPhonishAuth;
}
