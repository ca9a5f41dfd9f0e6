/*
 * Trackable event type whose only entry is authSuccess.
 */
package com.yandex.passport.internal.analytics

enum class DomikEvent2 : TrackableEvent {
    authSuccess;
}
