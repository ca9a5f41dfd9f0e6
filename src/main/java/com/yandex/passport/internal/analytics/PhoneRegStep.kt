/*
 * Declares four TrackableEvent constants, in declaration order, with no other members.
 */
package com.yandex.passport.internal.analytics

enum class PhoneRegStep : TrackableEvent {
    regSuccess,
    phoneConfirmed,
    smsSent,
    skip;
}
