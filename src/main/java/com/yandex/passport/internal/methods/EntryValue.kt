/*
 * Couples a codec with a value; the codec's key goes to BaseMethod, and encodeArguments delegates
 * writing to the codec.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal open class EntryValue<T>(val handler: BundleCodec<T>, override val value: T) : BaseMethod<T>(handler.key) {
    /**
     * The codec decides how the value is stored, so one class serves strings, parcelables and
     * serializables alike.
     */
    override fun encodeArguments(args: Bundle) {
        handler.encode(args, value)
    }
}
