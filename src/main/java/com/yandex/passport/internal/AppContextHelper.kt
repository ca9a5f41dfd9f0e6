package com.yandex.passport.internal

import android.content.Context
import android.telephony.TelephonyManager
import android.content.pm.PackageManager
import com.yandex.passport.R
import com.yandex.passport.internal.entities.ClientAppInfo
import com.yandex.passport.internal.helper.LocaleContextHelper
import java.util.Locale

/**
 * Exposes the host build kind and the UI language, taking the language from localeHelper before
 * the bundled resource.
 */
public open class AppContextHelper(public val context: Context, public val localeHelper: LocaleContextHelper) {

    // Build kind of the host application, computed once on first access.
    public val environmentName: String by lazy {
        val packageManager: PackageManager = context.packageManager
        val packageName: String = context.packageName
        val appInfo = ClientAppInfo.from(packageManager, packageName)
        if (appInfo.isProduction()) "production" else if (appInfo.isDevelopment()) "development" else "unknown"
    }

    /**
     * Uses the language of the locale held by localeHelper, and the passport_ui_language resource
     * only when no locale is set.
     */
    public open val uiLanguage: String
        public get() {
            val locale = localeHelper.properties.forcedLocale
            var result: String? = null
            if (locale != null) {
                result = locale.getLanguage()
            }
            if (result == null) {
                result = context.getString(R.string.passport_ui_language)
            }
            return result
        }

    /**
     * Holds only the language, so a country or variant in the chosen locale is dropped.
     */
    public open val locale: Locale
        public get() {
            return Locale(uiLanguage)
        }

    /**
     * The country the phone numbers typed on this device belong to: the SIM's, else the network's,
     * else the system locale's; upper case, as the phone number formatting reads it.
     */
    public fun getCountryCode(): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val iso = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return iso.uppercase(Locale.US)
    }
}
