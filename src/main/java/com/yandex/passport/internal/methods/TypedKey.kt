package com.yandex.passport.internal.methods

import android.os.Parcelable

/**
 * Same codec as SerializableKey; the flag selects the library's class loader.
 */
internal typealias TypedKey<T> = SerializableKey<T>
