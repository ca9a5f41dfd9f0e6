package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid

internal class UidValue(value: Uid) : EntryValue<Uid>(UidKey, value) {
    /**
     * The name some methods read [value] under.
     */
    val uid: Uid get() = value
}
