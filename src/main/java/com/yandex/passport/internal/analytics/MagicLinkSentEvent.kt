/*
 * Trackable event type whose only entry reports a sent magic link.
 */
package com.yandex.passport.internal.analytics

enum class MagicLinkSentEvent : TrackableEvent {
    magicLinkSent;
}
