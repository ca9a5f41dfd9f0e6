/*
 * Chooses whether push actions run through a JobIntentService or a coroutine.
 */
package com.yandex.passport.internal.push

internal enum class EnqueueType {
    JOB_INTENT_SERVICE,
    COROUTINE;

    companion object
}
