/*
 * Parcelable codec for AccountParcelable that switches the bundle to LibraryClassLoader before
 * reading; absent entries decode to null.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.account.AccountParcelable

internal object PassportAccountKey : ParcelableKey<AccountParcelable>("passport-account", useLibraryClassLoader = true)
