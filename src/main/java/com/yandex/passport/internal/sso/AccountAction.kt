package com.yandex.passport.internal.sso

import com.yandex.passport.internal.entities.Uid

/** An account's most recent action together with its timestamps. */
data class AccountAction(
    val uid: Uid,
    val timestamp: Int,
    val lastAction: ActionType,
    val localTimestamp: Long
) {
    /**
     * Only adding and deleting are recorded. SsoAccount stores the constant's name and reads it
     * back with valueOf, so renaming a constant breaks unpacking.
     */
    enum class ActionType {
        ADD, DELETE
    }
}
