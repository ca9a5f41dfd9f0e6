/*
 * Wraps turbo app auth properties together with TurboAppAuthPropertiesKey, their bundle codec, for
 * one entry.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.properties.TurboAppAuthProperties

internal class TurboAppAuthPropertiesValue(value: TurboAppAuthProperties) : EntryValue<TurboAppAuthProperties>(TurboAppAuthPropertiesKey, value)
