/*
 * Declares a TrackableEvent enum holding one constant and no members.
 */
package com.yandex.passport.internal.analytics

enum class NeoPhonishRegStatus : TrackableEvent {
    successNeoPhonishReg;
}
