package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid

internal class UidValue(value: Uid) : EntryValue<Uid>(UidKey, value)
