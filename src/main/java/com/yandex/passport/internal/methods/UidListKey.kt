/*
 * Writes a list of uids into a bundle as a parcelable array list and reads it back.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid

/**
 * Uid list codec; a missing list is an error.
 */
@Suppress("DEPRECATION")
internal object UidListKey : BundleCodec<List<Uid>> {
    override val key: String = "uid-list"

    override fun encode(bundle: Bundle, value: List<Uid>) {
        // Copied because the bundle call accepts only an ArrayList.
        bundle.putParcelableArrayList(key, ArrayList(value))
    }

    override fun decode(bundle: Bundle): List<Uid> {
        // Set first so the uid parcelables unmarshal with this library's classes.
        bundle.classLoader = UidListKey::class.java.classLoader
        return bundle.getParcelableArrayList<Uid>(key) ?: error("can't get required list $key")
    }
}
