/*
 * Named string argument with no separate codec object: the caller picks the name, which goes to
 * BaseMethod.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class StringValueField(
    name: String,
    override val value: String,
) : BaseMethod<String>(name) {
    /**
     * Writes the value with putString under the key inherited from BaseMethod.
     */
    override fun encodeArguments(args: Bundle) {
        args.putString(key, value)
    }
}
