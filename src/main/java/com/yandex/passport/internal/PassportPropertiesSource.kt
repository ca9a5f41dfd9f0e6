package com.yandex.passport.internal

import com.yandex.passport.internal.properties.PassportProperties

/**
 * Implemented by the application: the settings the account SDK runs with in a process whose start
 * did not build the SDK's component, so that [InitBlock] can build it there.
 */
interface PassportPropertiesSource {
    fun createPassportProperties(): PassportProperties
}
