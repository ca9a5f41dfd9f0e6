/*
 * Wraps a child Uid as an EntryValue so it is written under ChildUidKey.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid

internal class ChildUidValue : EntryValue<Uid> {
    constructor(uid: Uid) : super(ChildUidKey, uid)
}
