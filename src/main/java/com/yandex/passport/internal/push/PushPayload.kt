/*
 * Common base of push payloads: every payload carries an account uid and a millisecond timestamp.
 */
package com.yandex.passport.internal.push

internal sealed class PushPayload {
    abstract val uid: Long
    abstract val timestamp: Long
}
