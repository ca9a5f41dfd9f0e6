package com.yandex.passport.internal.methods

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Stores an enum constant as its ordinal, so reordering constants changes decoded values.
 */
internal open class EnumBundleCodec<T : Enum<T>>(override val key: String, klass: KClass<T>) : BundleCodec<T> {
    val klass = klass

    override fun encode(bundle: Bundle, value: T) {
        // A constant with ordinal 2 is written as the int 2.
        bundle.putInt(key, value.ordinal)
    }

    override fun decode(bundle: Bundle): T {
        // A missing key reads as -1, which matches no constant and so is an error.
        val idx = bundle.getInt(key, -1)
        // Throws only when the int matches no ordinal, e.g. 5 for a three-constant enum.
        return klass.java.enumConstants?.firstOrNull { it.ordinal == idx }
            ?: throw IllegalStateException("can't get required enum $key")
    }
}
