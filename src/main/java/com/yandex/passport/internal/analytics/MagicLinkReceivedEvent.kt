/*
 * Trackable event type whose only entry reports a received magic link.
 */
package com.yandex.passport.internal.analytics

enum class MagicLinkReceivedEvent : TrackableEvent {
    magicLinkReceived;
}
