/*
 * Serializable codec for AutoLoginProperties; it shares its entry name with
 * AutoLoginPropertiesKey, so both address one bundle slot.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.properties.AutoLoginProperties

internal object AutoLoginPropertiesStrictKey :
    SerializableKey<AutoLoginProperties>("passport-auto-login-properties", strict = true)
