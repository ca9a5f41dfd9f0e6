/*
 * Wraps a list of uids together with UidListKey, its codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid

internal class UidListValue(value: List<Uid>) : EntryValue<List<Uid>>(UidListKey, value)
