package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Codec for methods that return nothing: writes no entry and always reads Unit.
 */
internal object UnitCodec : BundleCodec<Unit> {
    override val key: String = "unit"

    override fun encode(bundle: Bundle, value: Unit) = Unit

    override fun decode(bundle: Bundle) = Unit
}
