/*
 * Wraps a parent uid together with ParentUidKey, its bundle codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid

internal class ParentUidValue(value: Uid) : EntryValue<Uid>(ParentUidKey, value)
