/*
 * Writes a list of accounts into a bundle as a parcelable array list and reads it back under one
 * key.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.account.AccountParcelable

/**
 * Account list codec; a missing list is an error.
 */
@Suppress("DEPRECATION")
internal object AccountListCodec : BundleCodec<List<AccountParcelable>> {
    override val key: String = "passport-account-list"

    override fun encode(bundle: Bundle, value: List<AccountParcelable>) {
        // Copied into an ArrayList because the bundle call accepts only that type.
        bundle.putParcelableArrayList(key, ArrayList(value))
    }

    override fun decode(bundle: Bundle): List<AccountParcelable> {
        // Set before reading so the account parcelables unmarshal with this library's classes.
        bundle.classLoader = AccountListCodec::class.java.classLoader
        return bundle.getParcelableArrayList<AccountParcelable>(key) ?: error("can't get required list $key")
    }
}
