package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.storage.PreferenceStorage

/** Writes [PreferenceStorage.currentUid] under the setter name the token drop calls. */
internal fun PreferenceStorage.setCurrentUid(uid: Uid?) {
    currentUid = uid
}
