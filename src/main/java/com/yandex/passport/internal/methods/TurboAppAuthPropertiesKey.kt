/*
 * Required bundle codec for turbo app auth properties, read with the library's class loader.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.properties.TurboAppAuthProperties

internal object TurboAppAuthPropertiesKey : SerializableKey<TurboAppAuthProperties>("turbo-app-auth-properties", true)
