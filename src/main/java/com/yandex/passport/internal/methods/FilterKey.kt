/*
 * Serializable codec for an AccountFilter stored under passport-filter, used by FilterValue.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.AccountFilter

internal object FilterKey : SerializableKey<AccountFilter>("passport-filter", true)
