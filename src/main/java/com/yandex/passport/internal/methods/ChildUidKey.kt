/*
 * Serializable codec for a Uid stored under the child-uid entry; ChildUidValue writes through it.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid

internal object ChildUidKey : SerializableKey<Uid>("child-uid", true)
