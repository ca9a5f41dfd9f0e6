/*
 * Required bundle codec for a parent uid, read with the library's class loader.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid

internal object ParentUidKey : SerializableKey<Uid>("parent-uid", true)
