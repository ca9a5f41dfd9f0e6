/*
 * Declares five TrackableEvent constants; their ordinals follow declaration order.
 */
package com.yandex.passport.internal.analytics

enum class LiteRegStep : TrackableEvent {
    liteReg,
    phoneConfirmed,
    smsSent,
    callRequested,
    portalAuth;
}
