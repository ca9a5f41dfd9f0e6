/*
 * Sealed event type whose one case carries an item string and optional params.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

sealed interface FinishEvent {
    data class FinisItem(
        val item: String,
        val params: String?,
    ) : FinishEvent
}
