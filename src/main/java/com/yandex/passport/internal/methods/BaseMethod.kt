/*
 * Sealed base that pairs a string key with a value and writes its arguments into a Bundle.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal sealed class BaseMethod<out T>(val key: String) {
    abstract fun encodeArguments(bundle: Bundle)
    abstract val value: T
}
