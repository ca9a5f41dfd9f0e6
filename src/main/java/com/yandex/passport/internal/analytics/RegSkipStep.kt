/*
 * Declares two TrackableEvent constants, regSuccess and skip, with no members.
 */
package com.yandex.passport.internal.analytics

enum class RegSkipStep : TrackableEvent {
    regSuccess,
    skip;
}
