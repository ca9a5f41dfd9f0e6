/*
 * Declares a TrackableEvent enum whose only constant is regSuccess.
 */
package com.yandex.passport.internal.analytics

enum class RegSuccessEvent : TrackableEvent {
    regSuccess;
}
