/*
 * Required bundle codec for a uid under "passport-uid", read with the library's class loader.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid

internal object UidKey : SerializableKey<Uid>("passport-uid", true)
