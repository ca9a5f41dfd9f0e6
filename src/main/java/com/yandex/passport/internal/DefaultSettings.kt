/*
 * Holds one shared LoginProperties, built once when the object is first loaded. It turns on
 * settings mode, sets the settings path, and filters accounts to the production environment.
 */
package com.yandex.passport.internal

import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.properties.LoginProperties

public object DefaultSettings {
    @JvmField
    public final val SETTINGS: LoginProperties

    init {
        val builder = LoginProperties.Builder()
        val filterBuilder = AccountFilter.Builder()
        filterBuilder.setEnvironment(Environment.PRODUCTION)
        builder.setAccountFilter(filterBuilder.build())
        builder.isSettingsMode = true
        builder.settingsPath = "passport/settings"
        SETTINGS = builder.build()
    }
}
