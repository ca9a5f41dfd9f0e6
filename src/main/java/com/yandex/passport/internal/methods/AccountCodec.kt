/*
 * Bundle codec for one account under "passport-account", read with this library's class loader.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.account.AccountParcelable

internal object AccountCodec : SerializableKey<AccountParcelable>("passport-account", true)
