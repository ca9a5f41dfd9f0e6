/*
 * Wraps an Environment as an EntryValue keyed by AutoLoginPropertiesKey.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.Environment

internal class EnvironmentCall(environment: Environment) : EntryValue<Environment>(AutoLoginPropertiesKey, environment)
