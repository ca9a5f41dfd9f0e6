/*
 * Holds an account uid with a token hash, compared by value.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.entities.Uid

data class PushSubscription(val uid: Uid, val tokenHash: String)
