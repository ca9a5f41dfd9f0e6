/*
 * Wraps a Boolean as an EntryValue keyed by NeedDisplayNameVariantsKeyMethod.
 */
package com.yandex.passport.internal.methods

internal class NeedDisplayNameVariantsCall(needDisplayNameVariants: Boolean) : EntryValue<Boolean>(NeedDisplayNameVariantsKeyMethod, needDisplayNameVariants)
