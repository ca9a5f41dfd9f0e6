/*
 * Declares two TrackableEvent constants; regSuccess here is its own separate type.
 */
package com.yandex.passport.internal.analytics

enum class RegOutcome : TrackableEvent {
    regSuccess,
    password;
}
