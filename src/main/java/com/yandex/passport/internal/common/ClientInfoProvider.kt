/*
 * Supplies application identity values, preferring configured properties and falling back to the
 * host context, with empty strings treated as absent.
 */
package com.yandex.passport.internal.common

import android.content.Context
import app.base.util.android.getVersionName
import lib.text.emptyToNull
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.properties.PassportProperties

class ClientInfoProvider(
    private val applicationContext: Context,
    private val properties: PassportProperties
) : ApplicationDetailsProvider {

    override val appId: String get() {
        // The configured app id comes first, then the version name; if both are empty, the literal
        // text "null" is returned.
        return properties.appId.emptyToNull()
            ?: applicationContext.getVersionName().emptyToNull()
            ?: "null"
    }

    override val packageName: String get() {
        // The context's own package name is used when the configured one is empty.
        return properties.packageName.emptyToNull()
            ?: applicationContext.packageName
    }

    /**
     * The host application's version name, as the backend's analytics fields carry it.
     */
    override val applicationVersion: String? get() = applicationContext.getVersionName().emptyToNull()

}
