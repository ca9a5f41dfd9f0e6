/*
 * Serializable codec for an Environment stored under passport-auto-login-properties, the same
 * entry name AutoLoginPropertiesStrictKey uses.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.Environment

internal object AutoLoginPropertiesKey : SerializableKey<Environment>("passport-auto-login-properties", true)
